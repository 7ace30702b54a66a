/*
 * Static helpers that delegate directly to Integer for the leading-zero count, left and right
 * rotation, and boxing through Integer.valueOf, which reuses cached instances for small values.
 */
package app.crypto3;

public final class BitUtils {
    private static int countLeadingZeros(int value) {
        return Integer.numberOfLeadingZeros(value);
    }

    public static Integer boxInt(int v) {
        return Integer.valueOf(v);
    }

    private static int rotateRightBits(int value, int distance) {
        return Integer.rotateRight(value, distance);
    }

    private static int rotateLeftBits(int value, int distance) {
        return Integer.rotateLeft(value, distance);
    }
}
