/*
 * Shows a 24-hour time as three NumberPicker wheels laid out in a row, each showing two digits.
 * Every user change to any wheel reports the full current time to the one registered listener.
 */
package eu.pelravex.android.finance.view.timepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A 24-hour time picker with seconds: three wheels for hours, minutes and seconds side by side.
 */
public class TimePickerWithSeconds extends LinearLayout {

	/**
	 * Told about every change of any wheel.
	 */
	public interface OnTimeChangedListener {
		void onTimeChanged(TimePickerWithSeconds view, int hours, int minutes, int seconds);
	}

	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private final NumberPicker secondPicker;
	private OnTimeChangedListener onTimeChangedListener;

	public TimePickerWithSeconds(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		// The maximum sets each wheel's range from 0: 0 to 23 for hours and 0 to 59 for minutes
		// and seconds.
		hourPicker = addWheel(context, 23);
		minutePicker = addWheel(context, 59);
		secondPicker = addWheel(context, 59);
	}

	private NumberPicker addWheel(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		// Pads single digits, so 7 is shown as "07".
		picker.setFormatter(value -> String.format("%02d", value));
		// Reads all three wheels rather than only newValue, so the listener always gets the whole
		// time.
		picker.setOnValueChangedListener((wheel, oldValue, newValue) -> {
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(), getCurrentSecond());
			}
		});
		// A width of 0 with weight 1 gives each wheel an equal third of the row.
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return picker;
	}

	/**
	 * Setting values in code does not trigger the wheels' change listeners, so the time listener
	 * is not told about this call.
	 */
	public void setTime(int hours, int minutes, int seconds) {
		hourPicker.setValue(hours);
		minutePicker.setValue(minutes);
		secondPicker.setValue(seconds);
	}

	public int getCurrentHour() {
		return hourPicker.getValue();
	}

	public int getCurrentMinute() {
		return minutePicker.getValue();
	}

	public int getCurrentSecond() {
		return secondPicker.getValue();
	}

	public void setOnTimeChangedListener(OnTimeChangedListener listener) {
		this.onTimeChangedListener = listener;
	}
}
