package pl.tallatia.sdk.mdes.mc.facade.model.transaction;

/**
 * Contactless advice model. As for CAT-2 model this is what we want to tell
 * about transaction to HCE keyboard.
 */
public enum McbpAdvice {
    /**
     * CAT-2 advice to decline transaction.
     */
    DECLINE,
    /**
     * CAT-2 advice to request transaction authentication (Could be PIN,
     * device unlock etc.).
     */
    AUTHENTICATION_REQUIRED,
    /**
     * CAT-2 advice to proceed with transaction authorization (with PIN
     * authentication if provided before).
     */
    PROCEED
}
