package unnamed;

import android.view.View;

import eu.pelravex.android.finance.view.EditTime;

/**
 * A tap on an EditTime opens its picker at the control's current value.
 */
public class EditTimeClickListener implements View.OnClickListener {

	private final EditTime time;

	public EditTimeClickListener(EditTime time) {
		this.time = time;
	}

	@Override
	public void onClick(View v) {
		EditTime.accessShowPicker(time, EditTime.accessValue(time));
	}
}
