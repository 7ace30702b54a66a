/*
 * Shows the platform time picker for a date stored in the fragment arguments and checks the picked
 * time against optional min and max bounds. onTimeSet merges the hour and minute into that date.
 * If isValidTime accepts the result, it is sent as a positive-button event; otherwise dismiss is
 * blocked. DateTimeDialogFragment's confirm button also uses isValidTime.
 */
package eu.pelravex.vas.datetime;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import app.collect.Converter;

import dates.KeyStore2;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.vas.dialog3.BaseConfigDialog;
import eu.pelravex.vas.util.ViewUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.android.resource.MessageIds;

public class TimeDialogFragment extends BaseConfigDialog implements TimePickerDialog.OnTimeSetListener
{
    private boolean dismissAllowed = true;

    public static TimeDialogFragment newInstance(Calendar date, Calendar minTime, Calendar maxTime)
    {
        Bundle args = new Bundle();
        DateTimeArguments.putCalendar(args, date);
        DateTimeArguments.putMaxDate(args, maxTime);
        // Only the minimum is rounded up to a whole minute; the maximum is stored as given.
        DateTimeArguments.putMinDate(args, DateTimeArguments.roundUpToMinute(minTime));
        TimeDialogFragment fragment = new TimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static boolean isValidTime(Calendar calendar, BaseConfigDialog dialog)
    {
        Calendar min = DateTimeArguments.getMinDate(dialog.getArguments());
        Calendar max = DateTimeArguments.getMaxDate(dialog.getArguments());
        // Holds the message id of the failed check; zero means no check failed.
        int layout = 0;
        Converter<Calendar, String> converter = KeyStore2.getDateFormatter(dialog.getContext());
        String arg = null;
        // Compares whole epoch minutes, so seconds are ignored: a value at 10:15:20 passes a
        // minimum of 10:15:40, because both fall in the same minute. The maximum is checked only
        // when the minimum passed, and a failure shows a toast naming the bound.
        if (min != null && TimeUnit.MILLISECONDS.toMinutes(min.getTimeInMillis()) > TimeUnit.MILLISECONDS.toMinutes(calendar.getTimeInMillis()))
        {
            layout = MessageIds.timeBeforeMin;
            arg = converter.convert(min);
        }

        if (layout == 0 && max != null
                && TimeUnit.MILLISECONDS.toMinutes(max.getTimeInMillis()) < TimeUnit.MILLISECONDS.toMinutes(calendar.getTimeInMillis()))
        {
            layout = MessageIds.timeAfterMax;
            arg = converter.convert(max);
        }
        if (layout != 0)
        {
            ViewUtils.showShortToast(dialog.getString(layout, arg), dialog.getContext());
            return false;
        }

        return true;
    }

    @Override
    public void dismiss()
    {
        // Stays false after an invalid pick, so dismiss calls on this fragment do nothing until a
        // valid time is set.
        if (dismissAllowed)
        {
            super.dismiss();
        }
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The arguments must hold a date; otherwise date.get throws NullPointerException.
        Calendar date = DateTimeArguments.getCalendar(getArguments());
        return new TimePickerDialog(getContext(), this, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute)
    {
        final Calendar currentData = Calendar.getInstance();
        Calendar cal = DateTimeArguments.getCalendar(getArguments());
        // The date and the seconds come from the stored calendar; only the hour and minute are
        // replaced.
        currentData.setTimeInMillis(cal.getTimeInMillis());
        currentData.set(Calendar.HOUR_OF_DAY, hour);
        currentData.set(Calendar.MINUTE, minute);

        if (!TimeDialogFragment.isValidTime(currentData, this))
        {
            dismissAllowed = false;
            return;
        }

        dismissAllowed = true;
        Bundle bundle = new Bundle();
        DateTimeArguments.putCalendar(bundle, currentData);
        sendDialogEvent(new ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE, bundle));
    }

}
