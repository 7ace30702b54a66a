package app.text8;

/**
 * Callback for an operation that failed. It receives the exception that ended the operation.
 */
public interface ErrorListener {
    void onError(Exception exc);
}
