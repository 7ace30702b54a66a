package com.sylatix.mchipengine.utils;

import eu.pelravex.vas.amount.Resettable;

/**
 * Helper methods for secure purposes
 */
public enum SecureUtils {
    ;

    /**
     * Wipe (fill with zeros) provided array if it's not null
     * @param array array to wipe
     */
    public static void wipe(final byte[] array) {
        if (array == null) {
            return;
        }
        // Zeros the caller's array in place.
        for (int i = 0, length = array.length; i < length; i++) {
            array[i] = 0;
        }
    }

    /**
     * Reset the given object if it's not null
     * @param closeable object to reset
     */
    public static void closeQuietly(final Resettable closeable) {
        // A null argument is ignored. The object is reset, not closed.
        if (closeable != null) {
            closeable.reset();
        }
    }

}
