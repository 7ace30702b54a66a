/*
 * Fans each produced float out to registered observers. register appends an observer to a list,
 * and produce wraps the value in a fresh ValueOccurrence for each observer and calls them in
 * registration order.
 */
package com.zennotor.vcc.shared.statistics;

import com.zennotor.util.Action1;

import java.util.ArrayList;
import java.util.List;

public class ValueProducer implements IValueObservable<ValueProducer.ValueOccurrence> {
    private List<Action1<ValueOccurrence>> subscribers = new ArrayList<>();


    static class ValueOccurrence implements IValueOccurrence {
        private final float value;

        ValueOccurrence(float value) {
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

    /**
     * With no subscribers the value is simply discarded.
     */
    public void produce(float value) {
        for (Action1<ValueOccurrence> observer : subscribers) {
            observer.call(new ValueOccurrence(value));
        }
    }

    @Override
    public void register(Action1<ValueOccurrence> observer) {
        subscribers.add(observer);
    }
}
