/*
 * Source kinds passed to DalveNexStore.setSourceType by the access type use case.
 */
package com.calnono.one.cards.domain.type

enum class DalveNexType {
    CARD,
    PENDING_TRANSACTIONS,
    FEE_TRANSACTION,
    RELATED_TRANSACTION,
    EASY_PAY_TRANSACTION
}
