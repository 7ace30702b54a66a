package time;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

/**
 * The wall clock (declared nowhere; written from its readers: SplashRequiredChecker compares it with a splash time
 * SplashTimeStorage keeps, TaxiOrderFragment2 stamps a status with it).
 */
public final class Clock {

    /**
     * The current wall-clock time in milliseconds.
     */
    public static long now() {
        return DateAndTimeUtilsKt.currentTimeInMillis();
    }
}
