package unnamed;

/**
 * The User-Agent header the application sends, e.g. "Bank/2.1 (Model; Android 12)".
 */
public class UserAgent {

	private final String value;

	public UserAgent(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
