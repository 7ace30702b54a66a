package pl.tallatia.sdk.mdes.mc.facade.config;

/**
 * CDCVM verification method
 *
 */
public enum McbpAuthUserMode {
    /**
     * System wallet verification method - for example system pin/password/biometrics
     */
    WALLET_PIN,
    /**
     * custom, implemented by client, internal authentication
     */
    CARD_PIN,
    /**
     * custom, implemented by client, external authentication
     */
    CUSTOM,
    /**
     * no CDCVM wallet is not providing cardholder verification
     */
    NONE
}
