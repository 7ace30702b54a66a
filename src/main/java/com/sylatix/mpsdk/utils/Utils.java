package com.sylatix.mpsdk.utils;

import java.util.Arrays;

/**
 * Byte helpers of the payment SDK: hex text to and from bytes, and wiping key material.
 */
public final class Utils {

    private Utils() {
    }

    /** Lower-case hex, two digits a byte (callers that need upper case convert it); null gives null. */
    public static String fromByteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /** Bytes of an even-length hex text; null gives null. */
    public static byte[] fromHexStringToByteArray(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Zeroes the array in place; null is ignored. */
    public static void clearByteArray(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }
}
