package storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as SQLite keeps them in text columns ("yyyy-MM-dd HH:mm:ss", the form its datetime()
 * reads), both ways. A null date is stored as NULL and read back as null.
 */
public final class SqlDates {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private SqlDates() {
    }

    public static String format(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Null for a null or unreadable text.
     */
    public static Calendar parse(String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(value));
        } catch (ParseException e) {
            return null;
        }
        return calendar;
    }
}
