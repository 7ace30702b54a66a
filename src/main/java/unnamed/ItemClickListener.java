package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.pelravex.base.mobilebanking.ui.base.widget.MultiChoiceSpinner;

/**
 * A tap on a row of the MultiChoiceSpinner dialog: the row's new checked state goes into the
 * spinner's working table, which OK turns into the selection.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

	private final MultiChoiceSpinner spinner;

	public ItemClickListener(MultiChoiceSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean[] table = spinner.workingTable;
		if (table != null && position < table.length) {
			table[position] = ((ListView) parent).isItemChecked(position);
		}
	}
}
