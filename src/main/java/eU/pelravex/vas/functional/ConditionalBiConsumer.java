package eu.pelravex.vas.functional;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * pair consumer delegating to underlying consumer if predicate returns true on the first value ot the pair.
 */
public class ConditionalBiConsumer<E, B> implements PairConsumer<E, B> {

    private final PairConsumer<? super E, ? super B> consumer;
    private final EventFilter<? super E> predicate;

    public ConditionalBiConsumer(EventFilter<? super E> predicate, PairConsumer<? super E, ? super B> consumer) {
        this.predicate = predicate;
        this.consumer = consumer;
    }

    @Override
    public void acceptPair(E base, B toSetup) {
        // Only the first value of the pair is tested. A rejected pair reaches no consumer.
        if (this.predicate.accepts(base)) {
            this.consumer.acceptPair(base, toSetup);
        }
    }

}
