/*
 * Decoding and encoding use Android Base64 flag 2, which is NO_WRAP, so encoded output contains no
 * line breaks.
 */
package app.codec2;

import android.util.Base64;

/**
 * Utility class for Base64 encoding/decoding
 */
public class Base64Helper {

    public static byte[] decode(String data) {
        return Base64.decode(data, 2);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, 2);
    }
}
