/*
 * Declares four AccessType constants that carry no data; callers tell them apart only by identity.
 */
package com.calnono.one.cards.common.navigation

import com.calnono.one.domain.type.access.AccessType

enum class CardsPurchasesMapAccessType : AccessType {
    TO_SINGLE_TRANSACTION,
    TO_SINGLE_TRANSACTION_NEW_DETAIL,
    TO_SINGLE_ACCOUNT_TRANSACTION,
    TO_DATE_RANGE_FILTER_TRANSACTIONS
}
