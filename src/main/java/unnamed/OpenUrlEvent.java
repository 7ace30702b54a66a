package unnamed;

/**
 * Asks the application to open the page at the given address.
 */
public class OpenUrlEvent {

	private final String url;

	public OpenUrlEvent(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
