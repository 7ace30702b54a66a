package unnamed;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;

/**
 * Tells the application, on the main thread, that the first inactivity limit has passed.
 */
public class FirstTimeoutRunnable implements Runnable {

	private final InactivityMonitor monitor;

	public FirstTimeoutRunnable(InactivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		InactivityMonitor.getEventBus(monitor).getEventManager().forType(SessionEvent.class).post(SessionEvent.FIRST_TIMEOUT);
	}
}
