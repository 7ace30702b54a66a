package time;

import app.collect.Converter;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

/**
 * Time as a function (declared nowhere; written from its one reader, NotificationFactory, which adds a
 * delay to it for an RTC alarm, whose trigger time is wall-clock milliseconds).
 */
public final class TimeFunctions {

    /**
     * Ignores its input and gives the current wall-clock time in milliseconds.
     */
    public static Converter<Object, Long> currentTime() {
        return value -> DateAndTimeUtilsKt.currentTimeInMillis();
    }
}
