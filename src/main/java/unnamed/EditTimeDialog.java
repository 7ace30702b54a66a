package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.GregorianCalendar;

import eu.pelravex.android.finance.view.EditTime;

/**
 * EditTime's picker without seconds: every change of the time is kept as the control's picker
 * date, so the time being chosen survives a recreation while the dialog is open.
 */
public class EditTimeDialog extends TimePickerDialog {

	private final EditTime owner;

	public EditTimeDialog(EditTime owner, Context context, OnTimeSetListener listener, int hours, int minutes, boolean is24HourView) {
		super(context, listener, hours, minutes, is24HourView);
		this.owner = owner;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hours, int minutes) {
		super.onTimeChanged(view, hours, minutes);
		EditTime.accessSetPickerDate(owner, new GregorianCalendar(0, 0, 0, hours, minutes).getTime());
	}
}
