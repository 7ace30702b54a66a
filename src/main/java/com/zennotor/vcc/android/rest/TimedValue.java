/*
 * Pairs an Integer value with a Long timestamp; both are boxed, so either can be null, and
 * unboxing a null one throws NullPointerException.
 */
package com.zennotor.vcc.android.rest;

public class TimedValue {
    private Long TimeStamp;
    private Integer Value;

    public Long getTimeStamp() {
        return TimeStamp;
    }

    public Integer getValue() {
        return Value;
    }

    public void setTimeStamp(Long value) {
        TimeStamp=value;
    }

    public void setValue(Integer value) {
        Value=value;
    }

    @Override
    public String toString() {
        return "TimedValue: [TimeStamp: " + TimeStamp
                + ", Value: " + Value
                + "]";
    }
}
