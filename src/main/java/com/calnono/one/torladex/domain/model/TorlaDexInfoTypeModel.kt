package com.calnono.one.torladex.domain.model

/**
 * Shares PAID, SPENT and INCOME with TorlaDexInfoRequestTypeModel, but has no
 * unaccounted-transactions entry.
 */
enum class TorlaDexInfoTypeModel {
    PAID,
    SPENT,
    INCOME
}
