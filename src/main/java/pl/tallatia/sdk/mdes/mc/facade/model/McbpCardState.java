package pl.tallatia.sdk.mdes.mc.facade.model;

/**
 * The card state
 */
public enum McbpCardState {

    /**
     * the Not Activated state
     */
    NOT_ACTIVATED,

    /**
     * the Activated state
     */
    ACTIVATED,

    /**
     * the Suspended state
     */
    SUSPENDED,

    /**
     * the Marked For Deletion state
     */
    MARKED_FOR_DELETION,

    /**
     * the Unknown state
     */
    UNKNOWN

}
