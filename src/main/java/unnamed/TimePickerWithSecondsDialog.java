/*
 * Wraps a TimePickerWithSeconds in an AlertDialog. The constructor sets the starting time and
 * wires both buttons before the dialog is shown, and the chosen time is read from the picker at
 * the moment OK is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import eu.pelravex.android.finance.view.timepicker.TimePickerWithSeconds;

/**
 * A dialog with a TimePickerWithSeconds; OK reports the chosen time to the listener, cancel
 * reports nothing.
 */
public class TimePickerWithSecondsDialog extends AlertDialog implements TimePickerWithSeconds.OnTimeChangedListener {

	public interface OnTimeSetListener {
		void onSecondsSet(TimePickerWithSeconds view, int hours, int minutes, int seconds);
	}

	protected final TimePickerWithSeconds picker;
	private final OnTimeSetListener listener;

	public TimePickerWithSecondsDialog(Context context, OnTimeSetListener listener, int hours, int minutes, int seconds) {
		super(context);
		this.listener = listener;
		picker = new TimePickerWithSeconds(context);
		picker.setTime(hours, minutes, seconds);
		picker.setOnTimeChangedListener(this);
		setView(picker);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener may be null; OK then only closes the dialog.
				if (TimePickerWithSecondsDialog.this.listener != null) {
					TimePickerWithSecondsDialog.this.listener.onSecondsSet(picker, picker.getCurrentHour(),
							picker.getCurrentMinute(), picker.getCurrentSecond());
				}
			}
		});
		// A null click listener still shows Cancel; pressing it dismisses the dialog with no
		// callback.
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
	}

	/**
	 * Changes are left to the picker, since the time is read only when OK is pressed.
	 */
	@Override
	public void onTimeChanged(TimePickerWithSeconds view, int hours, int minutes, int seconds) {
	}
}
