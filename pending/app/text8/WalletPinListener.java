/*
 * Callback contract for PIN-related wallet events: error reporting, checks on whether a wallet
 * item can be processed (one variant also taking a remaining-attempt count), and notifications for
 * card selection, failure, activation, removal, deletion and wallet PIN setting.
 */
package app.text8;

public interface WalletPinListener {
    void notifyError(String message, Exception cause);
    boolean notifyCardError(String cardId, String message, Exception cause);
    boolean canProcess(WalletItem item);
    boolean canProcessWithAttempts(WalletItem item, int remainingAttempts);
    void onCardSelected(WalletItem item);
    boolean onCardFailed(WalletItem item, String message, Exception cause);
    void onCardActivated(WalletItem item);
    boolean isCardLocked(WalletItem item);
    void onCardRemoved(WalletItem item);
    boolean onDeleteCardCompleted(String cardId);
    void onWalletPinSetCompleted();
    void onWalletPinSetFailed();
}
