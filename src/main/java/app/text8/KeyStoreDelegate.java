/*
 * Adapts a CardMigrationController to CardSelectionStore by forwarding each of the four shown
 * methods, with unchanged arguments and results, to the controller given at construction.
 */
package app.text8;

import payment.card.CardMigrationController;

public final class KeyStoreDelegate implements CardSelectionStore {
    final CardMigrationController migrationController;

    KeyStoreDelegate(CardMigrationController migrationController) {
        this.migrationController = migrationController;
    }
    /**
     * Hands out the controller's object rather than one of its own, so callers that synchronize on
     * it share one lock.
     */
    @Override
    public final Object getSynchronizationObject() {
        return migrationController.getSynchronizationObject();
    }
    @Override
    public final void clearSelection() {
        migrationController.clearSelection();
    }

    @Override
    public final String getDefaultForContactless() {
        return migrationController.getDefaultForContactless();
    }
    @Override
    public final void makeDefaultCardMigration(String oldCard, String newCard) {
        migrationController.makeDefaultCardMigration(oldCard, newCard);
    }
}
