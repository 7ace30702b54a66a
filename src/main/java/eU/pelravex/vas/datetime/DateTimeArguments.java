/*
 * Reads and writes the dialog Calendars in a Bundle under three fixed keys, one for the edited
 * value and one each for the minimum and the maximum, and rounds a bound up to a whole minute.
 */
package eu.pelravex.vas.datetime;

import android.os.Bundle;

import app.collect.Converter;

import java.util.Calendar;

public final class DateTimeArguments
{
    public static final Converter<? super Bundle, ? extends Calendar> calendarReader = DateTimeArguments::getCalendar;

    public static Calendar getCalendar(Bundle args)
    {
        return readCalendar(args, "CustomParkingDateTimeDialogFragment.CALENDAR");
    }

    private static Calendar readCalendar(Bundle args, String key)
    {
        // Returns null when the key is absent; a value of another type under the key throws
        // ClassCastException.
        return (Calendar)args.getSerializable(key);
    }

    public static void putCalendar(Bundle args, Calendar c)
    {
        putCalendarValue(args, c, "CustomParkingDateTimeDialogFragment.CALENDAR");
    }

    private static void putCalendarValue(Bundle args, Calendar calendar, String key)
    {
        args.putSerializable(key, calendar);
    }

    /**
     * Returns the same instance when it is null or already at zero seconds; otherwise returns a
     * clone moved to the next whole minute, so 10:15:30 becomes 10:16:00.
     */
    static Calendar roundUpToMinute(Calendar cal)
    {
        if (cal != null && cal.get(Calendar.SECOND) > 0)
        {
            Calendar result = (Calendar)cal.clone();
            result.add(Calendar.MINUTE, 1);
            result.set(Calendar.SECOND, 0);
            return result;
        }

        return cal;
    }

    public static Calendar getMaxDate(Bundle args)
    {
        return readCalendar(args, "CustomParkingDateTimeDialogFragment.MAX_DATE");
    }

    public static void putMaxDate(Bundle args, Calendar max)
    {
        putCalendarValue(args, max, "CustomParkingDateTimeDialogFragment.MAX_DATE");
    }

    public static Calendar getMinDate(Bundle args)
    {
        return readCalendar(args, "CustomParkingDateTimeDialogFragment.MIN_DATE");
    }

    public static void putMinDate(Bundle args, Calendar min)
    {
        putCalendarValue(args, min, "CustomParkingDateTimeDialogFragment.MIN_DATE");
    }

}
