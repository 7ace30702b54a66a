/*
 * A runnable holding a summary window, two counts of seconds and the authorization options.
 * Running it starts the window presenter's authorization timer with them.
 */
package unnamed;

import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;

import eu.pelravex.mobilebanking.britero.ui.authorization.BriteroSummaryFormFragment;

/**
 * Starts the summary window's authorization countdown (on the UI thread, where it is posted).
 */
public class AuthorizationRunnable implements Runnable {

	private final BriteroSummaryFormFragment window;
	private final int seconds;
	private final int scheduledSeconds;
	private final AuthorizationOptions options;

	public AuthorizationRunnable(BriteroSummaryFormFragment window, int seconds, int scheduledSeconds, AuthorizationOptions options) {
		this.window = window;
		this.seconds = seconds;
		this.scheduledSeconds = scheduledSeconds;
		this.options = options;
	}

	@Override
	public void run() {
		// Each field is read only here, so the timer gets the values given at construction. The
		// fourth argument is always null.
		window.getPresenter().getAuthorizationTimer().run(seconds, scheduledSeconds, options, null);
	}
}
