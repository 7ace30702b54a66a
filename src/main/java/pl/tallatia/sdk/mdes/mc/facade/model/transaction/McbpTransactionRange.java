package pl.tallatia.sdk.mdes.mc.facade.model.transaction;

/**
 * Low-value/High-value transaction model definition.
 * Allowed values that can be read from CAT-2 database.
 */
public enum McbpTransactionRange {
    /**
     * Same constants, in the same order, as ContactlessTransactionRange.
     */
    LVT, HVT, UNKNOWN
}
