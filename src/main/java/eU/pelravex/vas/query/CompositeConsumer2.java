/*
 * Fans one error out to several listeners. onError passes the state to the inherited dispatch, and
 * handle, the override the base class uses, forwards it to a single listener's onError.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.NotifyingCollection;
import operation.binding.ErrorListener;

public class CompositeConsumer2<E> extends NotifyingCollection<ErrorListener<? super E>, E>
        implements ErrorListener<E> {
    @SafeVarargs
    public CompositeConsumer2(ErrorListener<? super E>... consumers) {
        super(consumers);
    }

    @Override
    public void onError(E state) {
        dispatch(state);
    }

    @Override
    protected void handle(ErrorListener<? super E> eConsumer, E state) {
        eConsumer.onError(state);
    }
}
