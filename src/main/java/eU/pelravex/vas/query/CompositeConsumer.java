/*
 * Fans one accept call out to a fixed list of ParamConsumers, each getting the same target and
 * value.
 */
package eu.pelravex.vas.query;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CompositeConsumer<T, P> implements ParamConsumer<T, P> {
    private List<ParamConsumer<? super T, ? super P>> consumers = new LinkedList<ParamConsumer<? super T, ? super P>>();

    @SafeVarargs
    public CompositeConsumer(ParamConsumer<? super T, ? super P>... items) {
        Collections.addAll(consumers, items);
    }

    @Override
    public void accept(T target, P value) {
        // Consumers run in the order they were passed to the constructor, and with no items the
        // call does nothing.
        for (ParamConsumer<? super T, ? super P> consumer : consumers) {
            consumer.accept(target, value);
        }
    }
}
