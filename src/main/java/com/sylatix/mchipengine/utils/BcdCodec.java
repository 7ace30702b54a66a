package com.sylatix.mchipengine.utils;

import httpMethod.ByteArray;

/**
 * Methods to deal with converting from and to BCD.
 */
public enum BcdCodec {
    ;

    /**
     * Converts bytes to long.
     * @param value value to convert from
     * @return long value
     */
    public static long fromBcd(final byte[] value) {
        // Parses the string form as a decimal long. Any non-digit text throws
        // NumberFormatException.
        return Long.parseLong(ByteArray.of(value).asString());
    }

    /**
     * Converts given number to bcd
     * @param number number to convert to bcd format
     * @return bcd value
     */
    public static byte[] toBcd(long number) {
        // Packed BCD with two digits per byte, most significant first. For example, 12345 has 5
        // digits and becomes {0x01, 0x23, 0x45}, with a leading zero nibble added. Zero has no
        // digits and gives an empty array.
        int nrDigits = 0;
        long num = number;
        while (num != 0) {
            nrDigits++;
            num = num / 10;
        }
        final int nrkBytes = (nrDigits % 2 == 0) ? (nrDigits / 2) : (nrDigits + 1) / 2;
        final byte[] result = new byte[nrkBytes];
        for (int i = 0; i < nrDigits; i++) {
            byte value = (byte)(number % 10);
            if (i % 2 == 0) {
                result[i / 2] = value;
            } else {
                result[i / 2] |= (value << 4);
            }
            number = number / 10;
        }
        // Digits were filled from the least significant end, so the bytes are reversed.
        for (int i = 0; i < result.length / 2; i++) {
            byte tmp = result[i];
            result[i] = result[result.length - 1 - i];
            result[result.length - 1 - i] = tmp;
        }
        return result;
    }

}
