package com.sylatix.mpsdk.constants;

public final class IntEnumConstants {
    protected IntEnumConstants() {
    }

    /**
     * the integer representation of 1 0b01
     */
    public static final int ONE = 1;
    /**
     * the integer representation of 2 0b10
     */
    public static final int TWO = 2;

    /**
     * Holds 1, 2 and 3, where 3 has both bits set.
     */
    private static final int[] ALL_VALUES = {ONE, TWO, ONE + TWO};

    /**
     * Returns a fresh copy on each call, so callers cannot change the shared array.
     */
    public static int[] values() {
        return ALL_VALUES.clone();
    }

}
