package operation.binding;

/**
 * Receives the result of a call or load.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
