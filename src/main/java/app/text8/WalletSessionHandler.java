/*
 * Declares the operations a wallet session handler offers around the current card selection.
 */
package app.text8;

public interface WalletSessionHandler {

    String getCurrentCardId();

    void clearSelection();

    Object getSynchronizationObject();

    void makeDefaultCardMigration(String cardId, String newCardId);
}
