/*
 * Measures elapsed milliseconds since a caller's start and formats them with text, using a pattern
 * decoded from LookupStringC.
 */
package app.security2;

import app.core3.StringCodec;

public class TraceLogger {
    private static boolean enabled = true;

    public TraceLogger(boolean value) {
        enabled = value;
    }

    public static void logElapsed(Long start, String text) {
        // start is unboxed here, so a null start throws NullPointerException before any formatting
        // happens.
        long end = System.currentTimeMillis() - start;
        // The formatted message is built but not emitted.
        String.format(StringCodec.xorDecode(StringCodec.decodeEscapes(new LookupStringC().toString())), text, end);
    }

    private static String versionTag = StringCodec.xorDecode(StringCodec.decodeEscapes(new LookupStringB().toString())).concat("2.3.0");

}
