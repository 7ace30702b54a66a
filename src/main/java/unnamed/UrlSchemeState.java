package unnamed;

/**
 * Whether the application was opened through its URL scheme (a BLIK transaction link).
 */
public class UrlSchemeState {

	private static final UrlSchemeState instance = new UrlSchemeState();

	private Boolean launched = Boolean.FALSE;

	public static UrlSchemeState getInstance() {
		return instance;
	}

	public Boolean getLaunched() {
		return launched;
	}

	public void setLaunched(Boolean launched) {
		this.launched = launched;
	}
}
