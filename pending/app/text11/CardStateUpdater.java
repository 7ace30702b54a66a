/*
 * Writes card tokens into a CardStore, either by a raw card id or after resolving the id through a
 * CardIndex. A token already stored under the same id and token string is left untouched rather
 * than overwritten.
 */
package app.text11;

public final class CardStateUpdater {

    private final CardStore store;
    private final CardIndex index;

    public CardStateUpdater(CardStore store, CardIndex index) {
        this.store = store;
        this.index = index;
    }

    public final void updateCard(String cardId, CardToken token) {
        String cardToken = token.getToken();
        if (!store.contains(cardId, cardToken)) {
            store.put(cardId, token.getToken(), token);
        }
    }

    public final void updateCardById(String cardId, CardToken token) {
        CardEntry entry = index.find(cardId);
        // An id unknown to the index does nothing. The store key comes from the entry's getCardId,
        // not from the argument.
        if (entry != null) {
            updateCard(entry.getCardId(), token);
        }
    }
}
