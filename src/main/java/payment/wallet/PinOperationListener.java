/*
 * Callbacks for the outcome of wallet and card operations: setting, changing and resetting PINs,
 * deleting cards, replenishing, provisioning and re-provisioning, requesting sessions, and
 * checking task status and system health. Every callback returns a boolean. Every failure callback
 * carries a message and an exception. Most of them also carry either a response code and a result
 * code, as the PIN failures do, or a transaction or task id. Card-level callbacks take the card id
 * as their first argument.
 */
package payment.wallet;

public interface PinOperationListener {
  boolean onSetWalletPinSucceeded();
  boolean onSetWalletPinFailed(int responseCode, String resultCode, String message, Exception ex);
  boolean onSetCardPinSucceeded(String cardId);
  boolean onSetCardPinFailed(String cardId, int responseCode, String resultCode, String message, Exception ex);
  boolean onResetWalletPinCompleted();
  /**
   * A mobile PIN change reports a reference string when it starts, separately from its later
   * success or failure callback.
   */
  boolean onChangeWalletMobilePinStarted(String reference);
  boolean onChangeWalletPinSucceeded();
  boolean onChangeWalletPinFailed(int responseCode, String resultCode, String message, Exception ex);
  boolean onResetCardPinCompleted(String cardId);
  boolean onChangeCardMobilePinStarted(String cardId, String reference);
  boolean onChangeCardPinSucceeded(String cardId);
  boolean onChangeCardPinFailed(String cardId, int responseCode, String resultCode, String message, Exception ex);

  boolean onDeleteCardSucceeded(String cardId);
  boolean onDeleteCardFailed(String cardId, String transactionId, String message, Exception ex);

  boolean onReplenishSucceeded(String cardId, int count);
  boolean onReplenishFailed(String cardId, String transactionId, String message, Exception ex);

  boolean onReProvisionStarted(String cardId);
  boolean onReProvisionSucceeded(String cardId);

  boolean onProvisionSucceeded(String cardId);
  boolean onProvisionFailed(String cardId, String message, Exception ex);

  boolean onRequestSessionSucceeded();
  boolean onRequestSessionFailed(String transactionId, String message, Exception ex);

  boolean onGetTaskStatusSucceeded(String status);
  boolean onGetTaskStatusFailed(String taskId, String message, Exception ex);

  boolean onGetSystemHealthSucceeded();
  boolean onGetSystemHealthFailed(String transactionId, String message, Exception ex);
}
