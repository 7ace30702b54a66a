/*
 * Logs the wall-clock milliseconds elapsed since a given start through TraceLog at error priority.
 * The tagged overload prefixes the tag and delegates.
 */
package com.zennotor.vcc.android.helpers;

import android.util.Log;

import com.zennotor.vcc.android.logging.TraceLog;

public final class TimeLogHelper {

    /**
     * startTime must come from System.currentTimeMillis, not from TickHelper ticks.
     */
    public static void logTime(String message, long startTime) {
        long endTime = System.currentTimeMillis();
        TraceLog.trace(Log.ERROR, " >> %s  - time[ms] %s", new Object[]{message, (endTime - startTime)});
    }

    public static void logTime(String tag, String message, long startTime) {
        logTime("[Tag:" + tag + "]" + message, startTime);
    }

    private TimeLogHelper() {
    }
}
