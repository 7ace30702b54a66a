/*
 * Reacts to session events by stopping the given inactivity monitor on FINISHED; the two timeout
 * events leave it running.
 */
package unnamed;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;

/**
 * Stops the monitor when the session finishes.
 */
public class SessionListener implements EventBus<SessionEvent, Boolean> {

	private final InactivityMonitor monitor;

	public SessionListener(InactivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public Boolean onEvent(SessionEvent event) {
		// Only FINISHED stops the monitor and yields TRUE; FIRST_TIMEOUT and SECOND_TIMEOUT return
		// FALSE.
		if (event == SessionEvent.FINISHED) {
			InactivityMonitor.stopMonitor(monitor);
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
