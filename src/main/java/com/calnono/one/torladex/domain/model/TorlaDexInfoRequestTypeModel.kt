package com.calnono.one.torladex.domain.model

/**
 * Adds UNACCOUNTED_TRANSACTIONS to the three names TorlaDexInfoTypeModel also has.
 */
enum class TorlaDexInfoRequestTypeModel {
    PAID,
    SPENT,
    INCOME,
    UNACCOUNTED_TRANSACTIONS
}
