/*
 * Shows a time of day (hours and minutes, optionally seconds) in a TextView and lets the user
 * change it through a picker dialog opened by the click listener. Every incoming time is reduced
 * to a time of day on one fixed base date, so the min, max and chosen values compare by time of
 * day alone. A new time first goes into pendingTime, and refreshText moves it into value only if
 * it lies within minTime and maxTime. The dialog callbacks only record the chosen time, and the
 * text is refreshed once the dialog is dismissed. While a picker is open, saved state carries its
 * start time so that restoring the view reopens the picker.
 */
package eu.pelravex.android.finance.view;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.TimePicker;

import eu.pelravex.android.finance.view.timepicker.TimePickerWithSeconds;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.DateFormatter;
import unnamed.DateControl;
import unnamed.EditTimeClickListener;
import unnamed.EditTimeDialog;
import unnamed.EditTimeSecondsDialog;
import unnamed.MinMaxTimeListener;
import unnamed.OnChangeDateListener;
import unnamed.TimePickerWithSecondsDialog;

/**
 * Kontrolka do wyboru czasu.
 * Funkcjonalnie pozwala na wybieranie czasu, opcjonalnie z sekundami. Akceptuje tylko godziny, minuty, sekundy bez daty.
 */
public class EditTime extends TextView implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener, DateControl, TimePickerWithSecondsDialog.OnTimeSetListener {
    private static final String BASE_STATE_KEY =  "BASE_SAVE_STATE";
    private static final String CTRL_VALUE_KEY =  "CTRL_VALUE";
    private static final String SET_VALUE_KEY =  "SET_VALUE";
    private static final String TEMP_PICKER_VALUE_KEY =  "TEMP_PICKER_VALUE";

    /**
     * Passed to the min/max listener so that it can tell which control went out of range.
     */
    private String name;
    /**
     * Last time that passed the min/max checks; pendingTime holds a candidate that refreshText has
     * not yet accepted.
     */
    private Date value;
    private Date pendingTime;
    /**
     * Time the open picker shows; it is saved with the instance state only while pickerDialog is
     * non-null.
     */
    private Date pickerDate;
    private AlertDialog pickerDialog;
    private Date pickerStartDate;
    private MinMaxTimeListener minMaxTimeListener;
    private Date minTime;
    private Date maxTime;
    /**
     * Set by the time-set callbacks and read in onDismiss to tell a confirmed dialog from a
     * cancelled one.
     */
    private boolean timeSelected;
    private OnChangeDateListener onChangeDateListener;
    private boolean secondsEnabled = false;

    // Dostęp do stanu kontrolki dla klas pomocniczych (listener, dialogi)
    public static Date accessValue(EditTime time) {
        return time.value;
    }

    public static void accessShowPicker(EditTime time, Date date) {
        time.showPicker(date);
    }

    public static Date accessSetPickerDate(EditTime time, Date pickerDate) {
        time.pickerDate = pickerDate;
        return pickerDate;
    }

    public EditTime(Context context) {
        super(context);
        setupClickListener();
    }

    public EditTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public EditTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupClickListener();
    }

    public void setMinMaxTimeListener(MinMaxTimeListener minMaxTimeListener) {
        this.minMaxTimeListener = minMaxTimeListener;
    }

    public MinMaxTimeListener getMinMaxTimeListener() {
        return minMaxTimeListener;
    }

    public void setOnChangeDateListener(OnChangeDateListener onChangeDateListener) {
        this.onChangeDateListener = onChangeDateListener;
    }

    public OnChangeDateListener getOnChangeDateListener() {
        return onChangeDateListener;
    }

    /**
     * Re-renders the text in the new format; if a pending time exists, refreshText checks it again
     * and fires the listeners again.
     */
    public void setSecondsEnabled(boolean secondsEnabled) {
        this.secondsEnabled = secondsEnabled;
        refreshText();
    }

    /**
     * Sets date which is used when no value is set
     */
    public void setPickerStartDate(Date pickerStartDate) {
        this.pickerStartDate = pickerStartDate;
    }

    private void setupClickListener() {
        setOnClickListener(new EditTimeClickListener(this));
    }

    @Override
    public void setDate(Date date) {
        setTime(date);
    }

    public void setTime(Date time) {
        // Only stores and checks the time, so an out-of-range time leaves the previous value in
        // place while the text is cleared.
        this.pendingTime = stripDate(time);
        refreshText();
    }

    /**
     * Nazwa potrzebna do minMaxTimeListeners
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Przepisuje jako pending wartość, z którą porównuje, a następnie czyści.
     */
    public void setMinTime(Date minTime) {
        this.minTime = stripDate(minTime);
        // The current value is moved back into pending so that refreshText checks it against the
        // new bound. For example, with value 09:00, setMaxTime(08:30) leaves value null and the
        // text empty, and reports onTimeAfterMax.
        pendingTime = value;
        value = null;
        refreshText();
    }

    /**
     * Przepisuje jako pending wartość, z którą porównuje, a następnie czyści.
     */
    public void setMaxTime(Date maxTime) {
        this.maxTime = stripDate(maxTime);
        pendingTime = value;
        value = null;
        refreshText();
    }

    /**
     * Odpowiednik dla min/max, nazwa potrzebna do komunikatu.
     */
    public String getName() {
        return name != null ? name : "";
    }

    public Date getValue() {
        return value;
    }

    private void showPicker(Date date) {
        // The null check stops a second dialog from opening while one is showing. The start time
        // comes from the argument, then pickerStartDate, then the current time.
        if (pickerDialog == null) {
            Date right = date != null ? date : pickerStartDate != null ? pickerStartDate : new Date();
            this.pickerDate = right;
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(right);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            // The seconds flag picks the dialog class, and so which of the two time-set callbacks
            // will fire.
            if(secondsEnabled)
                pickerDialog = new EditTimeSecondsDialog(this, getContext(), this, hours, minutes, seconds);
            else
                pickerDialog = new EditTimeDialog(this, getContext(), this, hours, minutes, true);
            pickerDialog.setOnDismissListener(this);
            pickerDialog.setOnCancelListener(this);
            pickerDialog.show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        timeSelected = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        pickerDialog = null;
        // onDismiss fires after both confirm and cancel, and onTimeSet runs before it, so
        // timeSelected shows whether pendingTime holds a fresh choice.
        if (!timeSelected) {
            //jeżeli to znacznik, żeby wyzerować. Jeżeli nie będziemy mieli value, to on uzupełni zerami date, co może źle porównać np. z maksimum taką datę.
            pendingTime = null;
        }
        refreshText();
        // Reset so that the next dialog starts unconfirmed.
        timeSelected = false;
    }

    @Override
    public void onTimeSet(TimePicker view, int hours, int minutes) {
        timeSelected = true;
        // Uses the same (0, 0, 0) base date as stripDate, with seconds at zero, so the
        // before/after checks against minTime and maxTime compare only the time of day.
        pendingTime = new GregorianCalendar(0, 0, 0, hours, minutes).getTime();
    }

    @Override
    public void onSecondsSet(TimePickerWithSeconds view, int hours, int minutes, int seconds) {
        timeSelected = true;
        pendingTime = new GregorianCalendar(0, 0, 0, hours, minutes, seconds).getTime();
    }

    private void refreshText() {
        // A pending time below the minimum or above the maximum clears the text, notifies the
        // listener and returns, leaving value unchanged. For example, with a minimum of 08:00, a
        // choice of 07:30 calls onTimeBeforeMin(07:30, 08:00, name).
        if (pendingTime != null) {
            if (minTime != null && pendingTime.before(minTime)) {
                setText("");
                if (minMaxTimeListener != null) {
                    minMaxTimeListener.onTimeBeforeMin(pendingTime, minTime, getName());
                }
                return;
            }
            if (maxTime != null && pendingTime.after(maxTime)) {
                setText("");
                if (minMaxTimeListener != null) {
                    minMaxTimeListener.onTimeAfterMax(pendingTime, maxTime, getName());
                }
                return;
            }
            value = pendingTime;
            displayTime(pendingTime);
            if (onChangeDateListener != null) {
                onChangeDateListener.onDateChanged(pendingTime);
            }
        } else if (value != null) {
            displayTime(value);
        } else {
            setText("");
        }
    }

    void displayTime(Date time) {
        String textToSet = secondsEnabled ? DateFormatter.formatTimeWithSeconds(time) : DateFormatter.formatTime(time);
        setText(textToSet);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_STATE_KEY, super.onSaveInstanceState());
        bundle.putSerializable(CTRL_VALUE_KEY, value);
        bundle.putSerializable(SET_VALUE_KEY, pendingTime);
        if (pickerDialog != null) {
            // The picker time is saved only while the dialog is open. The dialog is then dismissed
            // so that it does not outlive the view.
            bundle.putSerializable(TEMP_PICKER_VALUE_KEY, pickerDate);
            pickerDialog.dismiss();
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(BASE_STATE_KEY));
        // setTime checks the saved value against the current min/max before the raw pending time
        // is put back without a check.
        setTime((Date) bundle.getSerializable(CTRL_VALUE_KEY));
        pendingTime = (Date) bundle.getSerializable(SET_VALUE_KEY);
        pickerDate = (Date) bundle.getSerializable(TEMP_PICKER_VALUE_KEY);
        // A missing picker key gives null, so the picker reopens only if one was open at save
        // time.
        if (pickerDate != null) {
            showPicker(pickerDate);
        }
    }

    @Nullable
    private Date stripDate(@Nullable Date date){
        Date result = null;
        if (date != null) {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            // Keeps hours, minutes and seconds on the fixed base date and drops the calendar date
            // and milliseconds, so 14:05:30 on any day maps to the same Date.
            result = new GregorianCalendar(0, 0, 0, hours, minutes, seconds).getTime();
        }
        return result;
    }
}
