package com.belrinia.spain.mobility.android.expression_engine.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeManager {

    private final String className = getClass().getSimpleName();

    public enum TimeFormat {

        YYYYMMDD("yyyy-MM-dd"),
        YYYYMMDD_HHmmss("yyyy-MM-dd HH:mm:ss"),
        DDMMYYYY("dd-MM-yyyy"),
        DDMMYYYY_HHmmss("dd-MM-yyyy HH:mm:ss"),
        YYYYMMDD2("yyyy/MM/dd"),
        YYYYMMDD_HHmmss2("yyyy/MM/dd HH:mm:ss"),
        DDMMYYYY2("dd/MM/yyyy"),
        DDMMYYYY_HHmmss2("dd/MM/yyyy HH:mm:ss");

        private final SimpleDateFormat sdf;
        private String value;

        TimeFormat(String value) {
            this.value = value;
            // Locale.ROOT keeps parsing independent of the device locale.
            sdf = new SimpleDateFormat(value, Locale.ROOT);
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Checks if the string is formatted as the given format
     * @param stringDate String to parse to Date
     * @param format TimeManager.TimeFormat to try to parse to date
     * @return true if able to parse with TimeFormat, false otherwise
     */
    private boolean canParse(String stringDate, TimeFormat format) {
        try {
            // Any exception, including one from null input, counts as not parseable.
            format.sdf.parse(stringDate);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tries to parse a date String in the given format, if successful, returns a valid Date, otherwise returns null
     * @return Date it was able to parse, null otherwise
     */
    public Date parseWithFormat(String stringDate, TimeFormat format) {
        Date date = null;
        try {
            // A ParseException or null input leaves date as null.
            date = format.sdf.parse(stringDate);
        } catch (ParseException | NullPointerException e) {
            String exceptionToShow = "TimeManager.fromString exception" + e;
        }

        return date;
    }

    /**
     * Will parse thru all possibles formats for the given String,
     * If it's not able to find a suitable TimeFormat, will return NULL
     * @return the corresponding valid date, or null
     */
    public Date parseAnyFormat(String stringDate) {
        // Order matters because parse accepts a matching prefix and ignores the rest. For example,
        // "2020-01-02 10:00:00" matches YYYYMMDD first and loses its time part. A string that
        // matches no format, or null, yields null.
        Date date = null;
        if (canParse(stringDate, TimeFormat.YYYYMMDD)) {
            date = parseWithFormat(stringDate, TimeFormat.YYYYMMDD);
        } else if (canParse(stringDate, TimeFormat.YYYYMMDD_HHmmss)) {
            date = parseWithFormat(stringDate, TimeFormat.YYYYMMDD_HHmmss);
        } else if (canParse(stringDate, TimeFormat.DDMMYYYY)) {
            date = parseWithFormat(stringDate, TimeFormat.DDMMYYYY);
        } else if (canParse(stringDate, TimeFormat.DDMMYYYY_HHmmss)) {
            date = parseWithFormat(stringDate, TimeFormat.DDMMYYYY_HHmmss);
        } else if (canParse(stringDate, TimeFormat.YYYYMMDD2)) {
            date = parseWithFormat(stringDate, TimeFormat.YYYYMMDD2);
        } else if (canParse(stringDate, TimeFormat.YYYYMMDD_HHmmss2)) {
            date = parseWithFormat(stringDate, TimeFormat.YYYYMMDD_HHmmss2);
        } else if (canParse(stringDate, TimeFormat.DDMMYYYY2)) {
            date = parseWithFormat(stringDate, TimeFormat.DDMMYYYY2);
        } else if (canParse(stringDate, TimeFormat.DDMMYYYY_HHmmss2)) {
            date = parseWithFormat(stringDate, TimeFormat.DDMMYYYY_HHmmss2);
        }

        return date;
    }
}
