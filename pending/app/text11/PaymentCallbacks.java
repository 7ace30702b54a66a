/*
 * Declares token selection, lookup and clearing, plus access to the contactless default.
 */
package app.text11;

public interface PaymentCallbacks {
    void reset();
    void select(String token);

    String currentToken();
    void selectWith(String token, CardScheme scheme);

    CacheHandle getDefaultForContactless();
    void clear();
}
