/*
 * Turns a value stream into a stream of differences between consecutive values. The first value is
 * only stored, and each later one publishes current minus previous to every subscriber. Inputs 10,
 * 13 and 11 publish 3 and then -2.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

import java.util.ArrayList;
import java.util.List;

public class DifferenceModifier<TOccurrence extends IValueOccurrence> implements IValueObservable<ValueOccurrence> {
    private List<Action1<ValueOccurrence>> subscribers;
    private float lastValue;
    private boolean anyObserved;

    public DifferenceModifier(IValueObservable<TOccurrence> observable)
    {
        this.subscribers = new ArrayList<Action1<ValueOccurrence>>();

        observable.register(new Action1<TOccurrence>() {
            @Override
            public void call(TOccurrence occurrence) {
                dispatchOccurrence(DifferenceModifier.this, occurrence);
            }
        });
    }

    static void dispatchOccurrence(DifferenceModifier modifier, IValueOccurrence occurrence) {
        modifier.occurrence(occurrence);
    }

    /**
     * Synchronized so that concurrent inputs cannot interleave the read and update of lastValue;
     * subscribers are called while the lock is held, each with its own ValueOccurrence.
     */
    private synchronized void occurrence(TOccurrence occurrence) {
        if (!this.anyObserved) {
            this.anyObserved = true;
            this.lastValue = occurrence.getValue();
            return;
        }
        float valueDiff = occurrence.getValue() - this.lastValue;
        this.lastValue = occurrence.getValue();
        for (Action1<ValueOccurrence> handler : this.subscribers)
            handler.call(new ValueOccurrence(valueDiff));
    }

    /**
     * A receiver sees only the differences published after it registers.
     */
    public void register(Action1<ValueOccurrence> receiver)
    {
        this.subscribers.add(receiver);
    }
}
