package operation.binding;

/**
 * Runs queries for a result type and reports each outcome through a ResultErrorListener.
 * unregister takes the same type and query to detach a call.
 */
public interface Dispatcher<Q,Error> {
    <T> void dispatch(Q query, Class<T> type, ResultErrorListener<? super T, ? super Error> listener);
    <T> void dispatchLater(Q query, Class<T> type, ResultErrorListener<? super T, ? super Error> listener);
    <T> void unregister(Class<T> type,Q query);
}
