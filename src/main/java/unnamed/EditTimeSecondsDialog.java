package unnamed;

import android.content.Context;

import java.util.GregorianCalendar;

import eu.pelravex.android.finance.view.EditTime;
import eu.pelravex.android.finance.view.timepicker.TimePickerWithSeconds;

/**
 * EditTime's picker with seconds: every turn of a wheel is kept as the control's picker date, so
 * the time being chosen survives a recreation while the dialog is open.
 */
public class EditTimeSecondsDialog extends TimePickerWithSecondsDialog {

	private final EditTime owner;

	public EditTimeSecondsDialog(EditTime owner, Context context, OnTimeSetListener listener, int hours, int minutes, int seconds) {
		super(context, listener, hours, minutes, seconds);
		this.owner = owner;
	}

	@Override
	public void onTimeChanged(TimePickerWithSeconds view, int hours, int minutes, int seconds) {
		EditTime.accessSetPickerDate(owner, new GregorianCalendar(0, 0, 0, hours, minutes, seconds).getTime());
	}
}
