package unnamed;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.mobilebanking.ui.transfer.queued.QueuedTransferEditFormFragment;

/**
 * The execute button of the queued-transfer edit form: a valid form saves the transfer, else the
 * first failed check is shown.
 */
public class ExecuteButtonListener implements View.OnClickListener {

	private final QueuedTransferEditFormFragment fragment;

	public ExecuteButtonListener(QueuedTransferEditFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		eValidationError error = QueuedTransferEditFormFragment.validateForm(fragment);
		if (error == null) {
			fragment.saveTransfer();
		} else {
			error.show(fragment);
		}
	}
}
