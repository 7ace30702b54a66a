package app.text8;

import payment.card.OperationResult;

/**
 * Callback that receives the outcome of an operation as an OperationResult.
 */
public interface ResultListener {
    void onResult(OperationResult operationResult);
}
