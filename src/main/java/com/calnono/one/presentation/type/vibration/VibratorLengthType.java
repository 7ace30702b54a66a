/*
 * Gives each vibration length a long value, from 0 for START up to 250 for LONG, read through
 * getValue.
 */
package com.calnono.one.presentation.type.vibration;

public enum VibratorLengthType {
    LONG(250),
    MEDIUM(100),
    SHORT(50),
    PAUSE(200),
    START(0);

    private final long value;

    VibratorLengthType(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
