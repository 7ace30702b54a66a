package order;

/**
 * Callback for an input that ResultDispatcher routes as rejected.
 */
public interface ErrorHandler<T> {
    void onError(T input);
}
