/*
 * Exposes a single Acceptor as both a ResultReceiver2 and a ValueCallback2, so receive and onValue
 * both forward the value to the same handler.
 */
package app.favourites;

import eu.pelravex.vas.amount.Acceptor;

public class DelegatingReceiver<T> implements ResultReceiver2<T>,
        ValueCallback2<T> {

    private Acceptor<? super T> handler;

    public DelegatingReceiver(Acceptor<? super T> handler) {
        super();
        this.handler = handler;
    }

    private void forward(T value) {
        handler.accept(value);
    }

    @Override
    public void receive(T param) {
        forward(param);
    }

    @Override
    public void onValue(T value) {
        forward(value);
    }

}
