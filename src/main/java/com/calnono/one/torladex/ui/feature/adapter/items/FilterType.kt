/*
 * Declares three filter kinds, DATE, AMOUNT and DESCRIPTION, in that ordinal order.
 */
package com.calnono.one.torladex.ui.feature.adapter.items

enum class FilterType {
    DATE,
    AMOUNT,
    DESCRIPTION,
}
