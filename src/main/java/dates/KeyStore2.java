package dates;

import android.content.Context;

import app.collect.Converter;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Formats the bounds the date and time dialogs show (declared nowhere; written from its two callers, the time dialog's
 * range message and the date-time dialog's title, which show a minimum or maximum to the user): the device's date
 * format, then its time format (12 or 24 hours as the device is set).
 */
public final class KeyStore2 {

    public static Converter<Calendar, String> getDateFormatter(Context context) {
        final DateFormat date = android.text.format.DateFormat.getDateFormat(context);
        final DateFormat time = android.text.format.DateFormat.getTimeFormat(context);
        return calendar -> date.format(calendar.getTime()) + " " + time.format(calendar.getTime());
    }
}
