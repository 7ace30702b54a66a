/*
 * Per-tag logger cache that precomputes BEGIN, END and plain message prefixes from a fixed version
 * string and the tag.
 */
package log.mpsdk;

import java.util.HashMap;
import java.util.Map;

import app.payment.card2.CardLogger;

public class Logger2 {

    private static CardLogger delegate = LoggerProvider.getLogger();
    /**
     * The map is a plain HashMap; the class-level lock on getInstance guards every access shown.
     */
    private static Map<String, Logger2> loggers = new HashMap<>();

    private final String version;
    private final String beginPrefix;
    private final String endPrefix;
    private final String messagePrefix;

    private Logger2(String tag) {
        version = "3.2.3";
        // For tag "Pay", beginPrefix is "MPSDK 3.2.3 | Pay | BEGIN | ". A null tag puts "null" in
        // its place.
        beginPrefix = "MPSDK " + version + " | " + tag + " | BEGIN | ";
        endPrefix = "MPSDK " + version + " | " + tag + " | END | ";
        messagePrefix = "MPSDK " + version + " | " + tag + " | ";
    }

    public static synchronized Logger2 getInstance(String tag) {

        // A tag seen before returns its cached instance. HashMap also accepts a null tag as a key.
        Logger2 instance = loggers.get(tag);
        if (instance == null) {
            instance = new Logger2(tag);
            loggers.put(tag, instance);
        }
        return instance;
    }

    public void log(String message, Object... varargs) {
    }
}
