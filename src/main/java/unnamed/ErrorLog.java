package unnamed;

/**
 * Errors the application noted since the last request; a request sends them in its "err" element.
 */
public class ErrorLog {

	private final StringBuilder content = new StringBuilder();

	public synchronized void add(String error) {
		if (content.length() > 0) {
			content.append('\n');
		}
		content.append(error);
	}

	public synchronized String getContent() {
		return content.toString();
	}
}
