/*
 * Describes each haptic event as a length, a strength and a repeat count. The length and strength
 * come from VibratorLengthType and VibratorStrengthType, so callers read the concrete values
 * through the three getters.
 */
package com.calnono.one.presentation.type.vibration;

public enum VibrationType {
    /**
     * OPERATIVE_KO is the only entry that repeats; all others use a count of 1.
     */
    OPERATIVE_KO(VibratorLengthType.SHORT, VibratorStrengthType.MEDIUM, 2),
    OPERATIVE_ERROR(VibratorLengthType.SHORT, VibratorStrengthType.WEAK, 1),
    OPERATIVE_OK(VibratorLengthType.SHORT, VibratorStrengthType.MEDIUM, 1),
    ACTION(VibratorLengthType.SHORT, VibratorStrengthType.MEDIUM, 1),
    LOGIN(VibratorLengthType.MEDIUM, VibratorStrengthType.MEDIUM, 1),
    CONTEXTUAL_HELP_BUTTON(VibratorLengthType.MEDIUM, VibratorStrengthType.MEDIUM, 1),
    /**
     * NONE pairs the zero-valued START length with the zero-valued PAUSE strength, giving a
     * pattern with no duration and no strength.
     */
    NONE(VibratorLengthType.START, VibratorStrengthType.PAUSE, 1),
    DRAG(VibratorLengthType.SHORT, VibratorStrengthType.MEDIUM, 1),
    DROP(VibratorLengthType.MEDIUM, VibratorStrengthType.MEDIUM, 1);

    /**
     * These fields are set only by the constructor, and no setters exist.
     */
    private VibratorLengthType vibratorLengthType;

    private VibratorStrengthType vibratorStrengthType;

    private int times;

    VibrationType(VibratorLengthType vibratorLengthType, VibratorStrengthType vibratorStrengthType, int times) {
        this.vibratorLengthType = vibratorLengthType;
        this.vibratorStrengthType = vibratorStrengthType;
        this.times = times;
    }

    public int getTimes() {
        return times;
    }

    public VibratorLengthType getVibratorLengthType() {
        return vibratorLengthType;
    }

    public VibratorStrengthType getVibratorStrengthType() {
        return vibratorStrengthType;
    }
}
