/*
 * Wraps an Acceptor so that every accepted product first triggers a refresh of the hook and only
 * then reaches the wrapped consumer.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.Refreshable;

class HookedConsumer<P> implements Acceptor<P> {

    private Refreshable hook;
    private Acceptor<? super P> consumer;

    public HookedConsumer(Refreshable hook, Acceptor<? super P> consumer) {
        this.hook = hook;
        this.consumer = consumer;
    }

    @Override
    public void accept(P product) {
        this.hook.refresh();
        this.consumer.accept(product);
    }
}
