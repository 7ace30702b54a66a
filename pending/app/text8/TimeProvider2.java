/*
 * Posts the given tag to Tracer and then returns the current wall-clock time in milliseconds.
 */
package app.text8;

import events.Tracer;

public final class TimeProvider2 {

    public static long getTimestamp(int tag) {
        Tracer.post(tag);
        return System.currentTimeMillis();
    }
}
