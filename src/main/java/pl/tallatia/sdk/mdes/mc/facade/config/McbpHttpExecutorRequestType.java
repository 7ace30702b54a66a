package pl.tallatia.sdk.mdes.mc.facade.config;

/**
 * Type of request which must be handled by remote communication
 */
public enum McbpHttpExecutorRequestType {

    /**
     * REQUEST_SESSION also appears as the only constant of McbpRemoteCommunicationType.
     */
    REQUEST_SESSION,
    PROVISION,
    REPLENISH,
    NOTIFY_PROVISIONING_RESULT,
    CHANGE_MOBILE_PIN,
    DELETE

}
