/*
 * Returns a monotonic timestamp in 100-nanosecond units, unrelated to wall-clock time.
 */
package com.zennotor.vcc.android.helpers;

public class TickHelper {
    public static long getCurrentTick() {
        // ticks of 100 nanoseconds
        return System.nanoTime() / 100L;
    }
}
