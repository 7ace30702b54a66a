package unnamed;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;

/**
 * A window's presenter is asked to close, for the reason given (SummaryFormModel.dispatch).
 */
public class CloseEvent {

	private final eActivity.eCloseReason reason;

	public CloseEvent(eActivity.eCloseReason reason) {
		this.reason = reason;
	}

	public eActivity.eCloseReason getReason() {
		return reason;
	}
}
