/*
 * Adapts an Acceptor to the ProductConsumer interface, so each accepted product goes on unchanged
 * to the wrapped Acceptor.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount.Acceptor;

public class ConsumerAdapter<P> implements ProductConsumer<P> {

    private final Acceptor<? super P> consumer;

    public ConsumerAdapter(Acceptor<? super P> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(P t) {
        consumer.accept(t);
    }
}
