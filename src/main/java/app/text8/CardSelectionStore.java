/*
 * Declares card-selection operations: clearing, contactless default lookup, a lock object and
 * default-card migration.
 */
package app.text8;

public interface CardSelectionStore {
    void clearSelection();

    String getDefaultForContactless();

    Object getSynchronizationObject();

    void makeDefaultCardMigration(String cardId, String cardName);
}
