/*
 * Maps the two erase modes to byte values and back. A SparseArray keyed by each mode's byte is
 * filled once from values().
 */
package com.zennotor.vcc.shared.media.screen;

import android.util.SparseArray;

public enum EraseMode {
    OnlyOwned((byte)0),
    All((byte)1);

    private final byte value;
    private EraseMode(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return this.value;
    }

    private static SparseArray<EraseMode> map = new SparseArray<>(EraseMode.values().length);
    static {
        for (EraseMode commandCode : EraseMode.values()) {
            map.put(commandCode.getValue(), commandCode);
        }
    }

    /**
     * Overloads the enum's valueOf(String). An unmapped number such as 5 returns null rather than
     * throwing.
     */
    public static EraseMode valueOf(int value) {
        return map.get(value);
    }
}
