/*
 * Immutable holder for a single float reading, returned through the IValueOccurrence interface by
 * getValue.
 */
package com.zennotor.vcc.shared.statistics;

public class ValueOccurrence implements IValueOccurrence {
    private final float value;

    public ValueOccurrence(float value) {
        this.value = value;
    }

    /**
     * @return The produced value.
     */
    @Override
    public float getValue() {
        return value;
    }
}
