/*
 * Window modifier that publishes the arithmetic mean of the values in each window; values 2, 4 and
 * 9 publish 5.
 */
package com.zennotor.vcc.shared.statistics;

import java.util.List;

public class TimeAveragingWindowModifier<TOccurrence extends ITimeValueOccurrence> extends TimeWindowModifierBase<TOccurrence> {
    public TimeAveragingWindowModifier(long windowTimeSpan, IClock clock, ITimeObservable<TOccurrence> observable)
    {
        super(windowTimeSpan, clock, observable);
    }

    /**
     * The base class never calls this with an empty list, so the division is never 0/0.
     */
    protected float getValue(List<TOccurrence> occurrences)
    {
        float sum = 0.0F;
        for (int i = 0; i < occurrences.size(); i++) sum += (occurrences.get(i)).getValue();

        return sum / occurrences.size();
    }
}
