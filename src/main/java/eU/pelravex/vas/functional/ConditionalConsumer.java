package eu.pelravex.vas.functional;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * consumer accepting event to underlying delegate based on specific accepter.
 */
public class ConditionalConsumer<T, E> implements ValueConsumer<T,E> {

    private final ValueConsumer<? super T, ? super E> consumer;

    private EventFilter<? super E> predicate;

    /**
     * constructs new consumer forwarding event to consumer if matches predicate.
     * @param consumer underlying consumer used for accepting event.
     * @param predicate the predicate used for filtering.
     */
    public ConditionalConsumer(ValueConsumer<? super T, ? super E> consumer, EventFilter<? super E> predicate) {
        // Both references are used on every accept call.
        this.consumer = consumer;
        this.predicate = predicate;
    }

    @Override
    public void accept(T source, E event) {
        // Only the event is tested, never the source. Rejected events are dropped without notice.
        if (this.predicate.accepts(event)) {
            this.consumer.accept(source, event);
        }
    }

}
