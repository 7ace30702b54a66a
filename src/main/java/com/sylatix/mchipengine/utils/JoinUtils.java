package com.sylatix.mchipengine.utils;

/**
 * Join utils
 */
public enum JoinUtils {
    ;

    /**
     * Join iterable object (typically list or set)
     * @param iterable iterable object
     * @param separator separator to use for join
     */
    public static String join(Iterable<?> iterable, CharSequence separator) {
        final StringBuilder sb = new StringBuilder();
        // A null iterable gives "null", and an empty one gives "".
        if (iterable != null) {
            boolean first = true;
            for (Object item : iterable) {
                if (!first) {
                    // A space follows each separator, so "," joins to "a, b".
                    sb.append(separator).append(" ");
                }
                // A null item adds no text but keeps its separators.
                if (item != null) {
                    sb.append(item.toString());
                }
                first = false;
            }
        } else {
            sb.append("null");
        }
        return sb.toString();
    }

}
