package unnamed;

/**
 * The window's progress: the listener its requests report to. A window without a dialog host of its
 * own falls back to the given one, and without that shows no progress.
 */
public class ProgressHelper {

	private RepositoryListener listener = RepositoryListener.DEFAULT;

	public void attach(RepositoryListener host, RepositoryListener fallback) {
		if (host != null) {
			listener = host;
		} else if (fallback != null) {
			listener = fallback;
		} else {
			listener = RepositoryListener.DEFAULT;
		}
	}

	public RepositoryListener getListener() {
		return listener;
	}
}
