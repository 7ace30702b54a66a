/*
 * Creates a cancellable call that yields a result of the requested type for a query.
 */
package eu.pelravex.vas.query;

public abstract interface ResultFactory<Q, E> {
    public abstract <R> CancellableCall<R, E> resultOf(Q q, Class<R> type);
}
