/*
 * Stores card tokens keyed by a card id plus a string key, with a presence check.
 */
package app.text11;

public interface CardStore {
    void put(String cardId, String key, CardToken value);

    boolean contains(String cardId, String key);
}
