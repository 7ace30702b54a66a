/*
 * String helpers that need no resources. trim and lengthTrimmed treat the no-break space U+00A0 as
 * whitespace alongside Character.isWhitespace, while removeWhitespace uses the regex \s.
 */
package eu.pelravex.vas.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Narzędzia do obsługi Stringów. Note:Tylko operacje bez dostępu do zasobów.
 *
 */
public final class StringUtils2 {
	public static final String NEW_LINE = String.valueOf('\n');
	/**
	 * Without UNICODE_CHARACTER_CLASS, \s matches only space, tab, newline, vertical tab, form
	 * feed and carriage return, so removeWhitespace keeps no-break spaces.
	 */
	private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s");

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || c == '\u00a0';
    }

    private static boolean isWhitespaceAt(CharSequence cs, int index) {
        return isWhitespace(cs.charAt(index));
    }

    public static boolean equalsIgnoreEmpty(String text1, String text2) {
        boolean empty1 = TextUtils.isEmpty(text1);
        boolean empty2 = TextUtils.isEmpty(text2);
        // Null and empty strings count as equal to each other; two non-empty strings are compared
        // with equals.
        return (empty1 && empty2) || (!empty1 && !empty2 && text1.equals(text2));
    }

    /**
     * Counts from the first to the last non-whitespace char. For "  ab ", start is 2 and end is 3,
     * so the length is 2. An empty or all-whitespace string leaves start at 0 and end at -1, so
     * the result is 0.
     */
    public static int lengthTrimmed(CharSequence string) {
        int start = 0;
        int end = -1;
        for (int i = 0; i < string.length(); ++i) {
            if (!isWhitespace(string.charAt(i))) {
                start = i;
                break;
            }
        }

        for (int i = string.length() - 1; i >= 0; --i) {
            if (!isWhitespace(string.charAt(i))) {
                end = i;
                break;
            }
        }

        return (start == -1 && end == -1) ? 0 : end - start + 1;
    }

    /**
     * @return <b>nowy</b> string mogący być wynikiem remove'a, ale nie
     * obowiązkowo
     */
    public static String removeWhitespace(String str) {
        return WHITESPACE_PATTERN.matcher(str).replaceAll("");
    }

    public static boolean isNullOrEmpty(Object value) {
        // A non-null value that is not a CharSequence never counts as empty here.
        return value == null || value instanceof CharSequence && ((CharSequence) value).length() == 0;
    }

    /**
     * Działa jak {@link String#trim()}, ale jako biały znak traktuje również
     * twardą spację.
     */
    public static String trim(String target) {
        int length = target.length();
        int start = 0;
        // Both loops are bounded by start < length, so an all-whitespace string shrinks to "". A
        // space, "ab" and a U+00A0 give start 1 and length 3, so the result is "ab".
        while (start < length && isWhitespaceAt(target, start)) {
            ++start;
        }

        while (start < length && isWhitespaceAt(target, length - 1)) {
            --length;
        }

        // Returns the same instance when nothing was trimmed.
        return start > 0 || length < target.length() ? target.substring(start, length) : target;
    }

    /**
     * Zwraca <tt>true</tt>, jeśli podana sekwencja zawiera wyłącznie znaki
     * ASCII.
     */
    public static boolean isAscii(CharSequence sequence) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < sequence.length(); i++)
            if (sequence.charAt(i) > 127)
                return false;
        // Empty input returns true, while any char above 127 returns false.
        return true;
    }

}
