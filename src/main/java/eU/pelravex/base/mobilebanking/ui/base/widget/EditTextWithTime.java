/*
 * EditText that carries two optional Date values alongside its text and keeps them across view
 * state saving. onSaveInstanceState packs the superclass state, both dates as epoch milliseconds,
 * and the text into a Bundle. onRestoreInstanceState reads the same keys back, so the key names in
 * both methods must stay in step.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class EditTextWithTime extends EditText {

	private Date currentDate;

	private Date startDate;

	public EditTextWithTime(Context context) {
		super(context);
	}

	public EditTextWithTime(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextWithTime(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("SuperState", superState);
		if (currentDate == null) {
			// -1 stands for a null date; on restore a -1 leaves the field as it was.
			bundle.putLong("CurrentDate", -1);
		} else {
			bundle.putLong("CurrentDate", currentDate.getTime());
		}
		if (startDate == null) {
			bundle.putLong("StartDate", -1);
		} else {
			bundle.putLong("StartDate", startDate.getTime());
		}
		bundle.putCharSequence("ButtonLabel", getText());
		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state is the Bundle built by onSaveInstanceState.
		Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("SuperState"));
		Long date = bundle.getLong("CurrentDate");
		if (date != -1) {
			currentDate = new Date(date);
		}

		date = bundle.getLong("StartDate");
		if (date != -1) {
			startDate = new Date(date);
		}
		setText(bundle.getCharSequence("ButtonLabel"));
	}

	public Date getCurrentDate() {
		if (currentDate == null) {
			return null;
		}
		// Returns a new Date that keeps the time of day from currentDate but has year, month and
		// day of month set to 0; the stored field is not changed.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(currentDate);
		calendar.set(Calendar.YEAR, 0);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 0);
		return calendar.getTime();
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public boolean hasCurrentDate() {
		return currentDate != null;
	}

}
