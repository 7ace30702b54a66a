/*
 * Combines an EditDate and an EditTime from an inflated layout into one date-and-time value. The
 * date child's listener stores the date part and the time child's listener the time part, and once
 * both are known they are merged into pendingDate. refreshDisplay then accepts the candidate into
 * value and notifies the listener when it lies within min and max; otherwise it blanks only the
 * child edited last and reports the breach through the time view's MinMaxTimeListener. Bounds are
 * also pushed down to both children.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import eu.pelravex.android.finance.forms.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.BindingInflater;
import unnamed.DateControl;
import unnamed.MinMaxTimeListener;
import unnamed.OnChangeDateListener;

public class EditDateTime extends FrameLayout implements DateControl {

    private EditDate dateView;
    private EditTime timeView;
    private Date value;
    private Date pendingDate;
    /**
     * Last values reported by the children; only the calendar day of datePart and the hour, minute
     * and second of timePart are used.
     */
    private Date datePart;
    private Date timePart;
    private Date minDate;
    private Date maxDate;
    private OnChangeDateListener changeListener;
    private String name;
    /**
     * True when the date child changed last, false after a time change; decides which child
     * clearOutOfRange blanks.
     */
    private boolean dateEdited;

    private static final String baseStateKey = "BASE_SAVE_STATE";
    private static final String ctrlValueKey = "CTRL_VALUE";
    private static final String setValueKey = "SET_VALUE";

    private OnChangeDateListener dateChangeListener = new OnChangeDateListener() {
        @Override
        public void onDateChanged(Date date) {
            datePart = date;
            dateEdited = true;
            combineDateTime();
        }
    };
    private OnChangeDateListener timeChangeListener = new OnChangeDateListener() {
        @Override
        public void onDateChanged(Date date) {
            timePart = date;
            dateEdited = false;
            combineDateTime();
        }
    };

    public void setOnChangeDateListener(OnChangeDateListener listener) {
        changeListener = listener;
    }

    public OnChangeDateListener getOnChangeDateListener() {
        return changeListener;
    }

    public Date getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setMinDate(Date d) {
        minDate = d;
        // Each child also filters its own part; EditDate re-checks its accepted date against the
        // new bound.
        dateView.setMinDate(minDate);
        timeView.setMinTime(minDate);
    }

    public void setMaxDate(Date d) {
        maxDate = d;
        dateView.setMaxDate(maxDate);
        timeView.setMaxTime(maxDate);
    }

    public void setMinMaxTimeListener(MinMaxTimeListener listener) {
        timeView.setMinMaxTimeListener(listener);
    }

    public EditDateTime(Context context) {
        this(context, null);
    }

    public EditDateTime(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editDateTimeStyle);
    }

    public EditDateTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditDateTime, defStyle, 0);
        // A custom layout must contain an EditDate with id date_time_item_date and an EditTime
        // with id date_time_item_time for the casts below.
        int resource = ta.getResourceId(R.styleable.EditDateTime_editDateTimeResource, R.layout.date_time_view);
        boolean isEditDateTimeDataBindingEnabled = ta.getBoolean(R.styleable.EditDateTime_isEditDateTimeDataBindingEnabled, false);
        ta.recycle();

        View dateTimeView = null;
        if (isEditDateTimeDataBindingEnabled) {
            dateTimeView = BindingInflater.inflate(LayoutInflater.from(context), resource, this, true).getRoot();
        } else {
            dateTimeView = LayoutInflater.from(context).inflate(resource, this, true);
        }

        dateView = (EditDate) dateTimeView.findViewById(R.id.date_time_item_date);
        dateView.setOnChangeDateListener(dateChangeListener);
        timeView = (EditTime) dateTimeView.findViewById(R.id.date_time_item_time);
        timeView.setOnChangeDateListener(timeChangeListener);
    }

    private void combineDateTime() {
        // Nothing is combined until both children have reported at least once.
        if (datePart != null && timePart != null) {
            // retCal starts at the current moment, and its milliseconds are never overwritten, so
            // they come from the clock, not from either part.
            Calendar retCal = new GregorianCalendar();
            Calendar cal = new GregorianCalendar();
            cal.setTime(datePart);
            retCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            retCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            retCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

            cal.setTime(timePart);
            // Example: a date part on day 5 and a time part of 14:30:15 give day 5 at 14:30:15.
            retCal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
            retCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
            retCal.set(Calendar.SECOND, cal.get(Calendar.SECOND));

            pendingDate = retCal.getTime();
            refreshDisplay();
        }
    }

    private void refreshDisplay() {
        if (pendingDate != null) {
            if (minDate != null && pendingDate.before(minDate)) {
                // Example: with minDate at 09:00 and a combined 08:30 on that day, the child
                // edited last is blanked, value stays unchanged and onTimeBeforeMin receives the
                // candidate, the bound and this view's name.
                clearOutOfRange();
                if (timeView.getMinMaxTimeListener() != null) {
                    timeView.getMinMaxTimeListener().onTimeBeforeMin(pendingDate, minDate, getName());
                }
            } else if (maxDate != null && pendingDate.after(maxDate)) {
                clearOutOfRange();
                if (timeView.getMinMaxTimeListener() != null) {
                    timeView.getMinMaxTimeListener().onTimeAfterMax(pendingDate, maxDate, getName());
                }
            } else {
                value = pendingDate;
                showParts(pendingDate);

                if (changeListener != null) {
                    changeListener.onDateChanged(value);
                }
            }
        } else if (value != null) {
            showParts(value);
        } else {
            clearFields();
        }
    }

    private void showParts(Date date) {
        // showFormattedDate only sets text, so it does not call back into dateChangeListener.
        dateView.showFormattedDate(date);
        timeView.displayTime(date);
    }

    private void clearOutOfRange() {
        if (dateEdited) {
            dateView.setText("");
        } else {
            timeView.setText("");
        }
    }

    private void clearFields() {
        dateView.setText("");
        timeView.setText("");
    }

    @Override
    public void setDate(Date date) {
        // A null date leaves pendingDate as it was, so the fields are shown again rather than
        // cleared.
        if (date != null) {
            pendingDate = date;
        }
        refreshDisplay();
    }

    public String getText() {
        // Returns an empty string unless both children show text, for example while only the date
        // is filled.
        if (TextUtils.isEmpty(dateView.getText()) || TextUtils.isEmpty(timeView.getText())) {
            return "";
        }
        return dateView.getText() + " " + timeView.getText();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bsd = new Bundle();
        bsd.putParcelable(baseStateKey, super.onSaveInstanceState());
        bsd.putSerializable(ctrlValueKey, value);
        bsd.putSerializable(setValueKey, pendingDate);
        return bsd;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Cast without a check, so the state must come from onSaveInstanceState above.
        Bundle bsd = (Bundle) state;
        super.onRestoreInstanceState(bsd.getParcelable(baseStateKey));
        // A saved null value leaves the fields as they are; pendingDate is then overwritten with
        // the saved candidate.
        this.setDate((Date) bsd.getSerializable(ctrlValueKey));
        this.pendingDate = (Date) bsd.getSerializable(setValueKey);
    }
}
