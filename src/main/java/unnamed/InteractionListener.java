package unnamed;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;

/**
 * Resumes the monitor when the user goes on working after a warning.
 */
public class InteractionListener implements EventBus<InteractionEvent, Boolean> {

	private final InactivityMonitor monitor;

	public InteractionListener(InactivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public Boolean onEvent(InteractionEvent event) {
		monitor.resume();
		return Boolean.TRUE;
	}
}
