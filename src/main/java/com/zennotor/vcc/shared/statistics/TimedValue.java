package com.zennotor.vcc.shared.statistics;

/**
 * One value published by a time window: the time the window was evaluated at and the value it
 * computed (a count or an average).
 */
public class TimedValue implements ITimeValueOccurrence {
    private final long time;
    private final float value;

    public TimedValue(long time, float value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public float getValue() {
        return value;
    }
}
