package app.text8;

/**
 * Callback that receives the outcome of an operation as an OperationResult.
 */
public interface ResultListener {
    void onResult(OperationResult operationResult);
}
