package unnamed;

import android.database.DataSetObserver;

import eu.pelravex.android.finance.view.RadioGroupControl;

/**
 * Rebuilds a RadioGroupControl's buttons whenever its adapter's data changes or is invalidated.
 */
public class RadioGroupDataSetObserver extends DataSetObserver {

	private final RadioGroupControl control;

	public RadioGroupDataSetObserver(RadioGroupControl control) {
		this.control = control;
	}

	@Override
	public void onChanged() {
		RadioGroupControl.accessSyncChildren(control);
	}

	@Override
	public void onInvalidated() {
		RadioGroupControl.accessSyncChildren(control);
	}
}
