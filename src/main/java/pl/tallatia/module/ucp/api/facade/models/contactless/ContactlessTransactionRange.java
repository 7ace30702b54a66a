package pl.tallatia.module.ucp.api.facade.models.contactless;

/**
 * Low-value/High-value transaction model definition
 */
public enum ContactlessTransactionRange {

    /**
     * Low-value-transaction model value.
     */
    LVT,

    /**
     * High-value-transaction model value.
     */
    HVT,

    /**
     * Unknown-transaction model value.
     */
    UNKNOWN
}
