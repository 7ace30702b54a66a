/*
 * Enumerates four PIN kinds; ordinals follow declaration order, WALLET_PIN being 0 and NONE being
 * 3.
 */
package app.text8;

public enum PinType {
    WALLET_PIN,
    CARD_PIN,
    CUSTOM,
    NONE
}
