package pl.tallatia.sdk.mdes.mc.facade.model.remotecommunication;

/**
 * Defines remote communication type with backend infrastructure.
 */

public enum McbpRemoteCommunicationType {

    /**
     * Sole constant; same name as McbpHttpExecutorRequestType.REQUEST_SESSION.
     */
    REQUEST_SESSION

}
