package unnamed;

import android.content.DialogInterface;

import java.util.Arrays;

import eu.pelravex.base.mobilebanking.ui.base.widget.MultiChoiceSpinner;

/**
 * OK of the MultiChoiceSpinner dialog: the choices ticked in the dialog (workingTable) become
 * the spinner's selection and the spinner text is rebuilt.
 */
public class OkClickListener implements DialogInterface.OnClickListener {

	private final MultiChoiceSpinner spinner;

	public OkClickListener(MultiChoiceSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (spinner.workingTable != null) {
			spinner.selectedTable = Arrays.copyOf(spinner.workingTable, spinner.workingTable.length);
		}
		spinner.refreshAdapter();
		dialog.dismiss();
	}
}
