/*
 * Card transaction statuses, usable wherever the aliased TransactionStatus interface is expected.
 */
package com.calnono.one.cards.domain.model.transaction

import card.model2.TransactionStatus2 as TransactionStatus

enum class CoreCardTransactionStatus : TransactionStatus {
    TO_BE_DEFINED,
    BOOKED,
    PENDING,
    PENDING_SETTLEMENT,
    SETTLED
}
