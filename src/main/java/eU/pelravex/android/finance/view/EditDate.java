/*
 * Date field shown as a TextView that opens a DatePickerDialog on click and displays the chosen
 * date through a replaceable formatter. Candidate dates go into pendingDate; refreshDisplay
 * accepts a candidate into date, displays it and notifies the change listener only when it lies
 * within the optional min and max bounds, and blanks the text otherwise. The picker writes
 * pendingDate in onDateSet, and the dismiss callback then commits it or, after a cancel, discards
 * it. Saved state keeps the accepted date, the candidate and, if a picker is open, the day it
 * shows, and reopens the picker on restore.
 */
package eu.pelravex.android.finance.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import eu.pelravex.android.finance.forms.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.DateControl;
import unnamed.OnChangeDateListener;

public class EditDate extends TextView implements DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener, DateControl {

    private static final String baseStateKey = "BASE_SAVE_STATE";
    private static final String ctrlValueKey = "CTRL_VALUE";
    private static final String setValueKey = "SET_VALUE";
    private static final String tempPickerKey = "TEMP_PICKER_VALUE";
    /**
     * Accepted value returned by getDate.
     */
    private Date date;
    /**
     * Latest candidate; it is not cleared after acceptance, so each refreshDisplay applies it
     * again and calls the listener again.
     */
    private Date pendingDate;
    /**
     * SimpleDateFormat pattern from the format attribute; the default formatter reads it on every
     * call, so setDateFormat takes effect at the next refresh.
     */
    private String dateFormat;
    private String label;
    protected DatePickerDialog pickerDialog;
    protected Date pickerStartDate;
    protected Date minDate;
    protected Date maxDate;
    /**
     * True only between onDateSet and the following dismiss, telling onDismiss whether the picker
     * closed with a selection.
     */
    private boolean dateSet = false;
    private String name;
    private OnChangeDateListener changeListener;

    private DateFormatter formatter = new DateFormatter() {
        @Override
        public String format(Date value) {
            // A formatter is created per call so the current dateFormat is always used.
            return new SimpleDateFormat(dateFormat).format(value);
        }
    };

    public void setOnChangeDateListener(OnChangeDateListener listener) {
        changeListener = listener;
    }

    public OnChangeDateListener getOnChangeDateListener() {
        return changeListener;
    }

    public void setFormatter(DateFormatter formatter) {
        if (formatter == null) {
            // Rejecting null keeps every later format call on a real formatter.
            throw new IllegalStateException("formatter cannot be null");
        } else {
            this.formatter = formatter;

            if (date != null) {
                // Re-displays with the new formatter only when a date has been accepted.
                showFormattedDate(date);
            }
        }
    }

    public EditDate(Context context) {
        this(context, null);
    }

    public EditDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditDate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditDate, defStyle, 0);
        dateFormat = ta.getString(R.styleable.EditDate_format);
        // In the layout editor no click handler is installed, so no dialog can open there.
        if (!isInEditMode()) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens on the accepted date, or on pickerStartDate or today when none is set.
                    showPicker(date);
                }
            });
        }
    }

    @Override
    public void setDate(Date d) {
        // The date becomes a candidate only; out of range, the text is blanked and getDate keeps
        // its old value, and null leaves the accepted date shown.
        pendingDate = d;
        refreshDisplay();
    }

    public void setPickerStartDate(Date defaultDate) {
        pickerStartDate = defaultDate;
    }

    public void setDateWithLabel(Date value, String label) {
        if (TextUtils.isEmpty(label)) {
            setDate(value);
        } else {
            // With a label the date is accepted without the min and max checks and without
            // notifying the listener.
            date = value;
            this.label = label;
            setText(label + " " + formatter.format(date));
        }
    }

    public void setDate(Date d, String format) {
        dateFormat = format;
        setDate(d);
    }

    public void setDateFormat(String format) {
        dateFormat = format;
        refreshDisplay();
    }

    public Date getDate() {
        return date;
    }

    public void setMinDate(Date d) {
        minDate = d;
        // Moving the accepted date back to pending makes refreshDisplay check it against the new
        // bound; a date outside it is dropped and the text blanked.
        pendingDate = date;
        date = null;
        refreshDisplay();
    }

    public void setMaxDate(Date d) {
        maxDate = d;
        pendingDate = date;
        date = null;
        refreshDisplay();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name != null ? name : "";
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        dateSet = true;
        // DatePicker and GregorianCalendar both count months from zero, so the month passes
        // through unchanged; the time is local midnight.
        pendingDate = new GregorianCalendar(year, month, day).getTime();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling also dismisses the dialog, so onDismiss then sees false and discards the
        // candidate.
        dateSet = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the reference lets showPicker open a new dialog next time.
        pickerDialog = null;
        if (!dateSet) {
            pendingDate = null;
        }
        refreshDisplay();
        dateSet = false;
    }

    private void refreshDisplay() {
        if (pendingDate != null) {
            // Example: with minDate on the 1st and a candidate on the previous day, the text is
            // blanked, date keeps its previous value and the listener is not called.
            if (minDate != null && pendingDate.before(minDate)) {
                setText("");
            } else if (maxDate != null && pendingDate.after(maxDate)) {
                setText("");
            } else {
                date = pendingDate;
                showFormattedDate(pendingDate);
                if (changeListener != null) {
                    changeListener.onDateChanged(pendingDate);
                }
            }
        } else if (date != null) {
            showFormattedDate(date);
        } else {
            this.setText("");
        }
    }

    /**
     * EditDateTime also calls this to show its combined value; it only sets text, with no bound
     * check and no listener call.
     */
    void showFormattedDate(Date value) {
        if (TextUtils.isEmpty(label)) {
            setText(formatter.format(value));
        } else {
            setText(label + " " + formatter.format(value));
        }
    }

    public void showCurrentPicker() {
        // Opens on the candidate rather than the accepted date; null falls back as in showPicker.
        showPicker(pendingDate);
    }

    public void showPicker(Date d) {

        // Does nothing while a picker is open, so repeated clicks do not stack dialogs.
        if (pickerDialog == null) {
            if (d == null) {
                if (pickerStartDate == null) {
                    d = new Date();
                } else {
                    d = pickerStartDate;
                }
            }

            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(d);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            pickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
            if (minDate != null) {
                // The dialog uses the same bounds, so out-of-range days cannot be picked there;
                // refreshDisplay still checks dates set in code.
                pickerDialog.getDatePicker().setMinDate(minDate.getTime());
            }
            if (maxDate != null) {
                pickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
            }
            pickerDialog.setOnDismissListener(this);
            pickerDialog.setOnCancelListener(this);
            pickerDialog.show();
        }
    }

    public interface DateFormatter {

        String format(Date value);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bsd = new Bundle();
        bsd.putParcelable(baseStateKey, super.onSaveInstanceState());
        bsd.putSerializable(ctrlValueKey, date);
        bsd.putSerializable(setValueKey, pendingDate);
        if (pickerDialog != null) {
            // The day shown in the open picker is stored; all values are captured before dismiss,
            // whose onDismiss callback can clear pendingDate.
            bsd.putSerializable(
                    tempPickerKey,
                    new GregorianCalendar(pickerDialog.getDatePicker().getYear(), pickerDialog
                            .getDatePicker().getMonth(), pickerDialog.getDatePicker()
                            .getDayOfMonth()).getTime());
            pickerDialog.dismiss();
        }
        return bsd;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Cast without a check, so the state must come from onSaveInstanceState above.
        Bundle bsd = (Bundle) state;
        super.onRestoreInstanceState(bsd.getParcelable(baseStateKey));
        // The saved date passes through refreshDisplay and the bound checks before the saved
        // candidate overwrites pendingDate.
        this.setDate((Date) bsd.getSerializable(ctrlValueKey));
        this.pendingDate = (Date) bsd.getSerializable(setValueKey);

        Date tmp = (Date) bsd.getSerializable(tempPickerKey);
        if (tmp != null) {
            // Reopens the picker on the day it showed when the state was saved.
            showPicker(tmp);
        }
    }

}
