package unnamed;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;

/**
 * Tells the application, on the main thread, that the second inactivity limit has passed.
 */
public class SecondTimeoutRunnable implements Runnable {

	private final InactivityMonitor monitor;

	public SecondTimeoutRunnable(InactivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		InactivityMonitor.getEventBus(monitor).getEventManager().forType(SessionEvent.class).post(SessionEvent.SECOND_TIMEOUT);
	}
}
