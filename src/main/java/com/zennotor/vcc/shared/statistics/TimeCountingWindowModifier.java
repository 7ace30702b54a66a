/*
 * Window modifier that publishes how many occurrences fell in the window, ignoring their values
 * and returning the count as a float.
 */
package com.zennotor.vcc.shared.statistics;

import java.util.List;

public class TimeCountingWindowModifier<TOccurrence extends ITimeValueOccurrence> extends TimeWindowModifierBase<TOccurrence> {
    public TimeCountingWindowModifier(long windowTimeSpan, IClock clock, ITimeObservable<TOccurrence> observable) {
        super(windowTimeSpan, clock, observable);
    }

    protected float getValue(List<TOccurrence> occurrences) {
        return occurrences.size();
    }
}
