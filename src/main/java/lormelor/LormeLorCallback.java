package lormelor;

import payment.card.OperationResult;

/**
 * Interface for LormeLorCallback operations.
 */
public interface LormeLorCallback {
  /**
   * Internal error function to notify onError result.
   * @param operationResult is result to notify.
   */
  void onError(OperationResult operationResult);

  /**
   * Method for notify an operation failure.
   * @param operationResult is result to notify.
   */
  void onFailure(OperationResult operationResult);

  /**
   * Method for notify an operation success.
   * @param operationResult is result to notify.
   */
  void onSuccess(OperationResult operationResult);

  /**
   * Method for notify an operation start.
   * @param operationResult is result to notify.
   */
  void onStarted(OperationResult operationResult);
}
