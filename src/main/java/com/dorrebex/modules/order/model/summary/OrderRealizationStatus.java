/*
 * Lists fourteen order realization states as plain constants with no fields or methods, and
 * inserting or reordering them changes their ordinal values.
 */
package com.dorrebex.modules.order.model.summary;

public enum OrderRealizationStatus {
    UNDEFINED,
    TO_AUTHORIZE,
    PARTIALLY_AUTHORIZED,
    REJECTED,
    TO_EDIT,
    IN_REALIZATION,
    STOP,
    REALIZED,
    NEW,
    TO_SEND,
    REALIZATION,
    PARTIALLY_REJECTED,
    SIGNATURE_GENERATION,
    TOKEN_GENERATED
}
