package pl.tallatia.module.ucp.api.facade.models.contactless;

/**
 * High-level contactless advice model. CAT-2 may provide some more advice codes. (e.g. issue acquirer code).
 * Wallet SDK will provide only these simplified models, because these are the only that client application should
 * handle.
 *
 */
public enum ContactlessAdvice {
    /**
     * Advice to decline transaction.
     */
    DECLINE,
    /**
     * Advice to request transaction authentication (Could be PIN, device unlock etc.).
     */
    AUTHENTICATION_REQUIRED,
    /**
     * Advice to proceed with transaction authorization (with PIN authentication if provided before).
     */
    PROCEED;
}
