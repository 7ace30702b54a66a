/*
 * Keeps running statistics over a float value stream. It subscribes at construction and, for every
 * value, updates the count, minimum, maximum and sum, with no window and no reset. toString prints
 * the name, the count, and the min, max and mean.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

public class BasicStatisticsAggregator<TOccurrence extends IValueOccurrence> implements IOutputAggregator {
    private long count;
    private final String name;
    private float min;
    private float max;
    private float sum;

    public BasicStatisticsAggregator(IValueObservable<TOccurrence> input, String name) {
        this.name = name;
        input.register(new Action1<TOccurrence>() {
            @Override
            public void call(TOccurrence occurrence) {
                dispatchOccurrence(BasicStatisticsAggregator.this, occurrence);
            }
        });
    }

    /**
     * Static bridge taking raw types, so the anonymous listener can hand its occurrence to the
     * private generic method.
     */
    static void dispatchOccurrence(BasicStatisticsAggregator aggregator, IValueOccurrence occurrence) {
        aggregator.observation(occurrence);
    }

    private void observation(TOccurrence occurrence) {
        float currentValue = occurrence.getValue();
        // The first value seeds min, max and sum, so the fields' zero defaults never enter the
        // result; with values 5 and 7, min is 5, not 0.
        if (this.count == 0L) {
            this.min = currentValue;
            this.max = currentValue;
            this.sum = currentValue;

            this.count = 1L;
        } else {
            if (currentValue > this.max) {
                this.max = currentValue;
            }
            if (currentValue < this.min) {
                this.min = currentValue;
            }
            this.sum += currentValue;

            this.count += 1L;
        }
    }

    /**
     * Mean as sum divided by count; before any value arrives this is 0f/0f, which is NaN.
     */
    float getAvg()
    {
        return this.sum / (float) this.count;
    }

    long getCount() {
        return this.count;
    }

    float getMax() {
        return this.max;
    }

    float getMin() { return this.min; }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(String.format("%s%n", new Object[] { this.name }));
        builder.append(String.format("Total count: %d%n", new Object[] { Long.valueOf(this.count) }));
        builder.append(String.format("Min: %f, Max: %f, Avg: %f%n", new Object[] { Float.valueOf(this.min), Float.valueOf(this.max), Float.valueOf(getAvg()) }));

        return builder.toString();
    }
}
