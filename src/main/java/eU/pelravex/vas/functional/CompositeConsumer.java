/*
 * Fans a pair out to a list of pair consumers, calling each in list order with the same two
 * values.
 */
package eu.pelravex.vas.functional;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CompositeConsumer<E, B> implements PairConsumer<E, B> {

    private List<PairConsumer<? super E, ? super B>> consumers;

    public CompositeConsumer(List<PairConsumer<? super E, ? super B>> consumers) {
        new LinkedList<PairConsumer<? super E,? super B>>();
        // The given list is kept, not copied, so later changes to it change which consumers are
        // called.
        this.consumers = consumers;
    }

    @SafeVarargs
    public CompositeConsumer(PairConsumer<? super E, ? super B>... consumers) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this(Arrays.asList(consumers));
    }

    @Override
    public void acceptPair(E base, B toSetup) {
        for (PairConsumer<? super E, ? super B> consumer : this.consumers) {
            consumer.acceptPair(base, toSetup);
        }
    }

}
