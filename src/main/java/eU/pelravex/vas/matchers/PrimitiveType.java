/*
 * Maps a fixed set of simple value kinds to short tag names and to the Java classes they handle.
 * Each kind formats a value to a string and parses a string back. A kind is found by tag name or
 * by class, and the first constant in declaration order that matches wins. Formatting and parsing
 * share null handling in format2 and parse2. The per-constant formatValue and convert overrides
 * carry the kind-specific rules. Date patterns are held per thread because SimpleDateFormat is not
 * thread-safe.
 */
package eu.pelravex.vas.matchers;

import android.text.TextUtils;
import android.util.Base64;

import eu.pelravex.vas.util.BitmapUtils;
import eu.pelravex.vas.util.Logger2;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public enum PrimitiveType {
    /**
     * Because matching uses isAssignableFrom, STR also covers every CharSequence and every enum
     * class. The text is returned unchanged.
     */
    STR("str", String.class, CharSequence.class, Enum.class) {
        @SuppressWarnings("unchecked")
        @Override
        protected <T> T convert(String content) {
            return (T) content;
        }
    },
    BOOL("bool", Boolean.class, boolean.class) {
        @Override
        protected Boolean convert(String data) {
            // parseBoolean ignores case, so "true", "TRUE" and "1" give true. Any other text, such
            // as "0" or "yes", gives false.
            return Boolean.parseBoolean(data) || "1".equals(data);
        }
    },
    INT("int", Integer.class, int.class) {
        @Override
        protected Integer convert(String data) {
            // Integer.valueOf throws NumberFormatException for text such as "1.5" or "abc", and
            // parse2 does not catch it.
            return Integer.valueOf(data);
        }
    },
    LONG("long", Long.class, long.class) {
        @Override
        protected Long convert(String data) {
            return Long.valueOf(data);
        }
    },
    REAL("real", Float.class, Double.class, float.class, double.class) {
        @Override
        protected Float convert(String data) {
            return Float.valueOf(data);
        }
    },
    DEC("dec", BigDecimal.class) {
        @Override
        protected String formatValue(Object o) {
            if (o instanceof BigDecimal) {
                // toPlainString avoids exponent notation: a value built from "1E+3" is written as
                // "1000".
                return ((BigDecimal) o).toPlainString();
            }
            return String.valueOf(o);
        }

        @Override
        protected BigDecimal convert(String data) {
            return new BigDecimal(data);
        }
    },
    DT("dt", Calendar.class, Date.class) {

        @Override
        protected String formatValue(Object value) {
            if (value instanceof Date) {
                // Both Date and Calendar are written with the full date-time pattern, so the time
                // of day is kept. A Calendar is reduced to its instant first.
                return FULL_DATE_FORMAT.get().format((Date) value);
            } else if (value instanceof Calendar) {
                return FULL_DATE_FORMAT.get().format(((Calendar) value).getTime());
            }
            return super.formatValue(value);
        }

        private Date parseWith(ThreadLocal<SimpleDateFormat> format, String text) {
            try {
                return format.get().parse(text);
            } catch (ParseException e) {
                // The checked ParseException is wrapped as an unchecked exception that names the
                // expected pattern, so convert can catch it and try the other pattern.
                throw new IllegalArgumentException("Error parsing date. Wrong format! Proper date format is: " + format.get().toPattern(), e);
            }
        }

        @Override
        protected Calendar convert(String data) {
            Date date;
            try {
                // The full pattern must be tried first. SimpleDateFormat.parse ignores trailing
                // text, so the date-only pattern would accept the start of a full timestamp and
                // drop its time. If both patterns fail, the second IllegalArgumentException
                // reaches the caller.
                date = parseWith(FULL_DATE_FORMAT, data);
            } catch (IllegalArgumentException e) {
                date = parseWith(SIMPLE_DATE_FORMAT, data);
            }
            // The resulting calendar uses the default time zone and locale.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            return calendar;
        }
    },
    BIN("bin", byte[].class) {
        @Override
        protected String formatValue(Object object) {
            if (object instanceof byte[]) {
                return BitmapUtils.bytesToBase64((byte[]) object);
            } else {
                Logger2.logWarning("PrimitiveDataTypes: getStringValue - error serializing BIN. Wrong data format.");
            }
            // A value that is not a byte array is logged and then written with plain toString.
            return super.formatValue(object);
        }

        @Override
        protected byte[] convert(String data) {
            // The Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
            return Base64.decode(data, Base64.DEFAULT);
        }
    };

    /**
     * Each thread gets its own formatter instance, so concurrent parsing does not corrupt shared
     * formatter state.
     */
    private static final ThreadLocal<SimpleDateFormat> FULL_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * The values() array is cached once, so lookups do not copy the array on every call.
     */
    private static final PrimitiveType[] VALUES = values();
    /**
     * The static block at the end sets this once VALUES exists.
     */
    private static int maxTagNameLength = 0;
    private Class<?>[] classOfType;
    private String tagName;

    PrimitiveType(String tagName, Class<?>... classOfType) {
        this.classOfType = classOfType;
        this.tagName = tagName;
    }

    public String format2(Object value) {
        // A null value gives null without reaching any formatValue override.
        return value == null ? null : formatValue(value);
    }

    public static PrimitiveType fromTagName(String tagName) {
        // Tags longer than the longest known tag are rejected before the loop; for example,
        // "short" has 5 characters and is rejected at once. A null tagName throws
        // NullPointerException here.
        if (tagName.length() > maxTagNameLength) {
            return null;
        }
        PrimitiveType[] items = VALUES;
        for (PrimitiveType item : items) {
            if (item.tagName.equals(tagName)) {
                return item;
            }
        }
        return null;
    }

    public <T> T parse2(String data) {
        // Null or empty text gives null, so no convert override ever sees an empty string.
        return TextUtils.isEmpty(data) ? null : convert(data);
    }

    public boolean supports(Class<?> what) {
        if (classOfType != null) {
            for (Class<?> c : classOfType) {
                // Subclasses and implementations match as well; for example, GregorianCalendar
                // matches DT through Calendar.
                if (c.isAssignableFrom(what)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected String formatValue(Object object) {
        // This default is used by STR, BOOL, INT, LONG and REAL, which do not override it.
        return object.toString();
    }

    protected abstract <T> T convert(String data);

    public Class<?>[] getClassOfType() {
        return classOfType;
    }

    public static PrimitiveType fromClass(Class<?> clazz) {
        PrimitiveType[] items = VALUES;
        for (PrimitiveType item : items) {
            // For a class such as Object, no constant matches and null is returned.
            if (item.supports(clazz)) {
                return item;
            }
        }
        return null;
    }

    public String getTagName() {
        return tagName;
    }

    static {
        // Static initializers run in textual order, so VALUES is filled before this loop. The
        // longest tags are "bool", "long" and "real", so the result is 4.
        maxTagNameLength = 0;
        for (PrimitiveType item : VALUES) {
            maxTagNameLength = Math.max(maxTagNameLength, item.tagName.length());
        }
    }
}
