package order;

/**
 * Callback for a rejected input; ResultDispatcher calls it for retryable results.
 */
public interface RejectHandler<T> {
    void onRejected(T input);
}
