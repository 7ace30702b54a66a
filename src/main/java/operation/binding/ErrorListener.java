package operation.binding;

/**
 * Receives the error reported for a failed call.
 */
public interface ErrorListener<Error> {
    void onError(Error error);
}
