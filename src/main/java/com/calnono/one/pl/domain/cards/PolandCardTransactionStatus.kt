/*
 * Enumerates the card transaction states this module can report, each one a TransactionStatus2
 * value.
 */
package com.calnono.one.pl.domain.cards

import card.model2.TransactionStatus2

enum class PolandCardTransactionStatus : TransactionStatus2 {
    CARD_AUTHORISATION,
    PROCESSING_TO_BE_SENT,
    PROCESSING_SENT, REJECTED,
    POSTED, EXECUTED,
    PROCESSED_MEMO_TO_BE_POSTED
}
