/*
 * Shows the platform date picker for one Calendar, bounded by optional min and max dates read from
 * the fragment arguments. newInstance stores the start date and the bounds. onCreateDialog picks
 * the starting date, applies the bounds widened to whole days and redraws the calendar view. The
 * chosen day is merged into the starting value, keeping its time of day, and sent as a
 * positive-button event, which createDateButtonListener turns into a call to a ValueAction.
 */
package eu.pelravex.vas.datetime;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.vas.dialog3.BaseConfigDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateDialogFragment extends BaseConfigDialog
{
    public static DialogFragment newInstance(Calendar date, Calendar minDate, Calendar maxDate)
    {
        Bundle args = new Bundle();
        DateTimeArguments.putCalendar(args, date);
        DateTimeArguments.putMinDate(args, minDate);
        DateTimeArguments.putMaxDate(args, maxDate);
        DateDialogFragment df = new DateDialogFragment();
        df.setArguments(args);
        return df;
    }

    /**
     * Only positive clicks reach the action, with the Calendar read back from the event data;
     * other buttons are ignored.
     */
    public static DialogEventListener createDateButtonListener(final ValueAction<Calendar> action)
    {
        return new DialogEventAdapter()
        {
            @Override
            public void onButtonClicked(ButtonClickedEvent event, int button, DialogFragment sender)
            {
                if (button == Dialog.BUTTON_POSITIVE)
                {
                    action.execute(DateTimeArguments.getCalendar(event.getData()));
                }
            }
        };
    }

    /**
     * Returns a new GregorianCalendar at the same instant but with the given time of day, leaving
     * the input untouched; the default time zone applies.
     */
    private static Calendar withTime(Calendar calendar, int hour, int minute, int second)
    {
        Calendar otherCalendar = new GregorianCalendar();
        otherCalendar.setTime(calendar.getTime());
        otherCalendar.set(Calendar.HOUR_OF_DAY, hour);
        otherCalendar.set(Calendar.MINUTE, minute);
        otherCalendar.set(Calendar.SECOND, second);
        return otherCalendar;
    }

    // Jumps the calendar view to its max date and back so that it redraws at the selected date
    private void refreshCalendarView(DatePickerDialog dialog)
    {
        // Acts only when the picker shows a calendar view, and the view itself is checked for null
        // too.
        if (dialog.getDatePicker().getCalendarViewShown())
        {
            CalendarView cv = dialog.getDatePicker().getCalendarView();
            if (cv != null)
            {
                long date = cv.getDate();
                cv.setDate(cv.getMaxDate(), false, true);
                cv.setDate(date, false, true);
            }
        }
    }

    private void onDateSet(Calendar argsCalendar, DatePicker view, int year, int month, int day)
    {
        // currentTime() is used only for a Calendar instance, because setTime overwrites its value at
        // once.
        Calendar calendar = DateAndTimeUtilsKt.currentTime();
        calendar.setTime(argsCalendar.getTime());
        // Starting from the original instant keeps its hour, minute and second, and only the day
        // fields are replaced: 14:30 on the 1st moved to the 5th stays 14:30. DatePicker counts
        // months from 0, as Calendar.MONTH does, so month needs no conversion.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        Bundle result = new Bundle();
        DateTimeArguments.putCalendar(result, calendar);
        sendDialogEvent(new ButtonClickedEvent(Dialog.BUTTON_POSITIVE, result));
    }

    private Calendar getMinDateArgument()
    {
        return DateTimeArguments.getMinDate(getArguments());
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle monkey)
    {
        Calendar argsCalendar = DateTimeArguments.getCalendar(getArguments());
        Calendar minDate = getMinDateArgument();
        Calendar date;
        // Starts from the arguments' date, else the minimum, else now; the lambda keeps this
        // choice as the base that onDateSet merges into.
        if (argsCalendar == null)
        {
            date = minDate == null ? DateAndTimeUtilsKt.currentTime() : minDate;
        }
        else
        {
            date = argsCalendar;
        }
        DatePickerDialog dateDialog = new DatePickerDialog(getContext(), (view, year, month, day) -> onDateSet(date, view, year, month, day),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Limits are applied before the redraw, because refreshCalendarView jumps to the view's
        // max date.
        applyDateLimits(dateDialog);
        refreshCalendarView(dateDialog);
        return dateDialog;
    }

    protected void applyDateLimits(DatePickerDialog dateDialog)
    {
        Calendar minDate = getMinDateArgument();
        Calendar maxDate = DateTimeArguments.getMaxDate(getArguments());
        if (minDate != null)
        {
            // Widened to the whole boundary days: a minimum of 14:30 allows that day from
            // 00:00:00, and a maximum of 09:00 allows its day up to 23:59:59.
            minDate = withTime(minDate, 0, 0, 0);
            dateDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        }

        if (maxDate != null)
        {
            maxDate = withTime(maxDate, 23, 59, 59);
            dateDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
    }

}
