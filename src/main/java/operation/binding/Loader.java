package operation.binding;

/**
 * Loads a value for a parameter and reports it to the listener.
 */
public interface Loader<T,P> {
    void load(ResultListener<? super T> listener, P param);
}
