/*
 * Twelve transaction states sharing a TRN_STATE_ prefix.
 */
package com.calnono.one.pl.blik.domain.model.codev2

enum class TransactionCommonStatusModel {
    /**
     * Declaration order fixes each ordinal, e.g. PENDING is 0 and POSTED is 4.
     */
    TRN_STATE_PENDING,
    TRN_STATE_ACCEPTED,
    TRN_STATE_TO_BE_POSTED,
    TRN_STATE_WAIT_FOR_POST,
    TRN_STATE_POSTED,
    TRN_STATE_REJECTED,
    TRN_STATE_REVERSED,
    TRN_STATE_CANCELED,
    TRN_STATE_WAIT_FOR_CONFIRM,
    TRN_STATE_SENT,
    TRN_STATE_NOT_PROCESSED,
    TRN_STATE_EXT_PROCESSED
}
