/*
 * Formats and parses ISO-8601-style timestamps and checks expiry dates. format shares one
 * SimpleDateFormat and is synchronized because that class is not thread-safe. parse builds its own
 * formatter for each call, so it needs no lock. isNotExpired parses with parse and compares
 * against the current time.
 */
package util.date;

import log.mpsdk.Logger2;
import log.mpsdk.LoggerProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    /**
     * Tried in this order: millis with a numeric zone, a literal Z without millis, and a literal Z
     * with millis.
     */
    private static final String[] ISO_PATTERNS = new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ","yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"};
    /**
     * No time zone is set, so output uses the JVM default zone and writes its offset.
     */
    private static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);
    private static Logger2 logger = Logger2.getInstance("MPSDK-UTILS | "+DateUtils2.class.getName());



    public static synchronized String format(Date date) {
        if (date == null) {
            return null;
        }
        return ISO_FORMAT.format(date);
    }


    public static boolean isNotExpired(String expirationDateToParse) {
        // A null or empty string counts as expired.
        if (expirationDateToParse == null || expirationDateToParse.length() == 0)
            return false;

        try {
            Date expirationDate = parse(expirationDateToParse);
            Date today = new Date(System.currentTimeMillis());
            // An expiry equal to the current instant counts as not expired.
            if (today.compareTo(expirationDate) <= 0) {
                return true;
            }
        } catch (ParseException e) {
            LoggerProvider.getLogger();
        }
        return false;
    }

    public static Date parse(String dateStr) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat();
        // UTC applies to the literal-Z patterns, whose text carries no zone; for the first pattern
        // the parsed offset takes precedence.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Tries each pattern in turn; the last parse failure is rethrown.
        ParseException parseException = null;
        for (String pattern : DateUtils2.ISO_PATTERNS) {
            sdf.applyPattern(pattern);
            try {
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                parseException = e;
            }
        }
        throw parseException;
    }


}
