/*
 * Writes a picked hour and minute into a Calendar shared with its creator, leaving the date and
 * the other fields unchanged.
 */
package eu.pelravex.vas.datetime;

import android.widget.TimePicker;

import java.util.Calendar;

class TimeChangeListener implements TimePicker.OnTimeChangedListener
{
    private final Calendar calendar;

    public TimeChangeListener(Calendar calendarToUpdate)
    {
        this.calendar = calendarToUpdate;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute)
    {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
    }

}
