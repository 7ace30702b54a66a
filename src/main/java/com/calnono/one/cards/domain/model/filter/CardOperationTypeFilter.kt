/*
 * Filters operations to charges or payments; the default ALL leaves it inactive.
 */
package com.calnono.one.cards.domain.model.filter

import filter.Filter2

data class CardOperationTypeFilter(
    val type: Type = Type.ALL
): Filter2 {
    enum class Type {
        ALL, CHARGE, PAYMENT
    }

    override fun isActive() = type != Type.ALL
}
