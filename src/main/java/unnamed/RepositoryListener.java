package unnamed;

/**
 * Shows that requests are running: a repository calls onRequestStarted when it sends a request and
 * onRequestFinished when it is over, which show and hide the progress (a screen's progress dialog).
 * Observers are told when the progress is shown or hidden. DEFAULT shows nothing.
 */
public interface RepositoryListener {

	RepositoryListener DEFAULT = new RepositoryListener() {
		@Override
		public void showProgress() {
		}

		@Override
		public void hideProgress() {
		}

		@Override
		public boolean isProgressVisible() {
			return false;
		}

		@Override
		public boolean addObserver(Observer listener) {
			return false;
		}

		@Override
		public boolean removeObserver(Observer listener) {
			return false;
		}
	};

	void showProgress();

	void hideProgress();

	boolean isProgressVisible();

	boolean addObserver(Observer listener);

	boolean removeObserver(Observer listener);

	default void onRequestStarted() {
		showProgress();
	}

	default void onRequestFinished() {
		hideProgress();
	}

	/**
	 * Told each time the progress is shown (true) or hidden (false).
	 */
	interface Observer {
		void onProgressVisibilityChanged(boolean visible);
	}
}
