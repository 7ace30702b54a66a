/*
 * Contract for a clock counted from a settable zero hour, reporting milliseconds, ticks and a
 * Date.
 */
package com.zennotor.vcc.shared.interaction;

import java.util.Date;

public interface ITimeProvider {
    Date getCurrentDate();

    long getMsSinceZeroHour();

    long getTicksSinceZeroHour();

    long getTimeInMillis();

    long getYearInMillis();

    boolean isInitialized();

    void setZeroHour(long j);
}
