package com.sylatix.mpsdk.implementation;

/**
 * Integer constants of a four-valued enumeration.
 */
final class IntEnumConstants {

    public static final int TWO = 2;

    public static final int ONE = 1;

    public static final int THREE = 3;

    public static final int FOUR = 4;

    /**
     * Enum constants array.
     */
    private static final int[] ALL_VALUES = new int[] {
            ONE,
            TWO,
            THREE,
            FOUR};

    /**
     * Returns a copy of all the constants.
     */
    public static int[] values() {
        // Returns a clone so callers cannot alter the shared array. The order is ONE to FOUR.
        return (int[]) ALL_VALUES.clone();
    }

    protected IntEnumConstants() {
    }
}
