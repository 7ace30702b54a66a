/*
 * Enumerates the seven transaction states used by the global history model.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryTransactionState {
    PROCESSED_MEMO_TO_BE_POSTED, CARD_AUTHORISATION, EXECUTED, POSTED, PROCESSING_TO_BE_SENT, PROCESSING_SENT, REJECTED
}
