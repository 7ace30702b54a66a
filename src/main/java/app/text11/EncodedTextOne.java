/*
 * Returns a short fixed text from toString, rebuilding its byte array and String on each call; the
 * package-private constructor keeps creation inside this package.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Produces its text from a fixed byte table decoded with charset Charsets.UTF_8.
 */
public final class EncodedTextOne {

    EncodedTextOne() {
    }

    @Override
    public final String toString() {
        // Literals above 255 wrap to their low byte before decoding.
        byte[] encodedBytes = {(byte) 4107868, (byte) 100281205, (byte) 1382, (byte) 1150262374, (byte) 1558117, (byte) 2066789, (byte) 2396, (byte) 15733, (byte) 43110, (byte) 6246, (byte) 581473, (byte) 52, (byte) 92, (byte) 20341, (byte) 115302, (byte) 23168358, (byte) 341077094, (byte) 355, (byte) 13503836, (byte) 7797, (byte) 233411942, (byte) 1530972774, (byte) 56, (byte) 1048417};
        return new String(encodedBytes, Charsets.UTF_8);
    }
}
