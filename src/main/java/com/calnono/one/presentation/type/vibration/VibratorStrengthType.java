/*
 * Gives each vibration strength an int value, from 0 for PAUSE up to 255 for STRONG, with DEFAULT
 * at -1.
 */
package com.calnono.one.presentation.type.vibration;

public enum VibratorStrengthType {
    STRONG(255),
    MEDIUM(100),
    WEAK(50),
    DEFAULT(-1),
    PAUSE(0);

    private final int value;

    VibratorStrengthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
