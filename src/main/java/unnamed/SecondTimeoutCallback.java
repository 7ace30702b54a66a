package unnamed;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;

/**
 * Posts the second timeout once the busy session gets idle, then stops listening.
 */
public class SecondTimeoutCallback implements SessionState.Listener {

	private final InactivityMonitor monitor;
	private final SessionState session;

	public SecondTimeoutCallback(InactivityMonitor monitor, SessionState session) {
		this.monitor = monitor;
		this.session = session;
	}

	@Override
	public void onIdle() {
		session.removeListener(this);
		InactivityMonitor.notifySecondTimeout(monitor);
	}
}
