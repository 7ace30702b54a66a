package pl.tallatia.sdk.mdes.mc.facade.config;

/**
 * Model used to determine when {@link McbpCdCVMCallback}
 * authentication result is required.
 */
public enum McbpCvmModel {
    /**
     * Requires {@link McbpCdCVMCallback} call for each transaction.
     */
    CDCVM_ALWAYS,
    /**
     * Requires {@link McbpCdCVMCallback} call only when prompted by terminal.
     */
    FLEXIBLE_CDCVM,
    /**
     * Does not require {@link McbpCdCVMCallback} call.
     */
    CARD_LIKE
}
