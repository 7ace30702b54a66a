package pl.tallatia.module.ucp.api.facade.models;

/**
 * The PaymentInstrument statuses
 *
 */
public enum PaymentInstrumentStatus {

    /**
     * the Inactive status
     */
    INACTIVE,

    /**
     * the Active status
     */
    ACTIVE,

    /**
     * the Suspended status
     */
    SUSPENDED,

    /**
     * the Deleted status
     */
    DELETED,

    /**
     * the Unknown status
     */
    UNKNOWN;

}
