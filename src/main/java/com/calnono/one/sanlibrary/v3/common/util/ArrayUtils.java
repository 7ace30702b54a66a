/*
 * Generic array helpers that match elements by their toString text.
 */
package com.calnono.one.sanlibrary.v3.common.util;

import java.util.Arrays;

public class ArrayUtils {

    /**
     * Result has first's runtime type, so ["a","b"] with ["c"] gives a new array of length 3.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <T> boolean contains(T[] array, T value) {
        for (T t : array) {
            if (null == t) {
                if (null == value) {
                    return true;
                }
            } else {
                // Matches only when value is a String equal to the element's text, since
                // String.equals rejects other types.
                if ((null != value) && t.toString().equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static <T> boolean containsAny(T text, T[] subtexts) {
        for (T t : subtexts) {
            if (null == t) {
                if (null == text) {
                    return true;
                }
            } else {
                // True when text contains any non-null entry's text; a null entry matches only a
                // null text.
                if ((null != text) && text.toString().contains(t.toString())) {
                    return true;
                }
            }
        }

        return false;
    }

}
