/*
 * Records every time/value occurrence from an observable in arrival order and prints them after
 * the name, one "time: value" line each. Nothing is ever removed, so the list grows for the
 * aggregator's whole life.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

import java.util.ArrayList;
import java.util.List;

public class BasicTimeValueAggregator<TOccurrence extends ITimeValueOccurrence> implements IOutputAggregator {
    private final String name;
    private List<TOccurrence> occurrences;

    public BasicTimeValueAggregator(ITimeValueObservable<TOccurrence> input, String name)
    {
        this.occurrences = new ArrayList<TOccurrence>();

        this.name = name;
        input.register(new Action1<TOccurrence>() {
            @Override
            public void call(TOccurrence occurrence) {
                dispatchOccurrence(BasicTimeValueAggregator.this, occurrence);
            }
        });
    }

    /**
     * Static bridge with raw types, from the anonymous listener to the private generic method.
     */
    static void dispatchOccurrence(BasicTimeValueAggregator aggregator, ITimeValueOccurrence occurrence) {
        aggregator.observation(occurrence);
    }

    private void observation(TOccurrence occurrence) {
        this.occurrences.add(occurrence);
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(String.format("%s%n", new Object[] { this.name }));
        for (TOccurrence occurrence : this.occurrences) {
            // An occurrence at time 1500 with value 2.5 prints as "1500: 2.500000", since %f uses
            // six decimals.
            builder.append(String.format("%d: %f%n", new Object[] { Long.valueOf(occurrence.getTime()), Float.valueOf(occurrence.getValue()) }));
        }

        return builder.toString();
    }
}
