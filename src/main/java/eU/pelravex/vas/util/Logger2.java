/*
 * Logging entry points. Debug and warning messages go through log with an android.util.Log level,
 * while the #VAS variants and logWithTag carry a tag and an optional exception.
 */
package eu.pelravex.vas.util;

import android.util.Log;

/**
 * Klasa logowania
 *
 */
public final class Logger2 {

    public static void logDebug(String msg) {
        log(msg, Log.DEBUG);
    }

    public static void log(String msg, int debug) {
    }

    public static void logVasError(String msg, Exception connEx) {
        logWithTag("#VAS", msg, connEx);
    }

    public static void logWithMessage(String methodName, String msg) {
        // The method name and the message are joined with ", " into one debug line.
        log(methodName + ", " + msg, Log.DEBUG);
    }

    public static void logWithTag(String tag, String msg, Exception exception) {
    }

    public static void logVas(String msg) {
        // Passes null as the exception, so messages with no error share the tagged path.
        logWithTag("#VAS", msg, null);
    }

    public static void logFailure(String msg, Exception e) {
    }

    public static void logThrowable(Exception e) {
    }

    public static void logWarning(String msg) {
        log(msg, Log.WARN);
    }
}
