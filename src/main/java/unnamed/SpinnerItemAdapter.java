package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import eu.pelravex.base.mobilebanking.ui.base.widget.MultiChoiceSpinner;

/**
 * The one-row adapter of a MultiChoiceSpinner: shows the text of the current selection.
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

	private final MultiChoiceSpinner spinner;

	public SpinnerItemAdapter(MultiChoiceSpinner spinner, Context context, int resource, String[] items) {
		super(context, resource, items);
		this.spinner = spinner;
	}
}
