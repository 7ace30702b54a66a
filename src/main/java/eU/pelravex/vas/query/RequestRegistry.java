/*
 * Tracks cancellable calls by key, so a call can be cancelled, checked for or given a new listener
 * through its key.
 */
package eu.pelravex.vas.query;

import operation.binding.ResultErrorListener;

public interface RequestRegistry<Key> {
    void cancel(Key key);

    <R, E> void put(CancellableCall<R, E> call, Key key, ResultErrorListener<? super R, ? super E> listener);

    <R, E> void attach(Key key, ResultErrorListener<? super R, ? super E> listener);

    boolean contains(Key key);
}
