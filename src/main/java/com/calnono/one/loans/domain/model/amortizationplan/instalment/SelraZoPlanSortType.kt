/*
 * Pairs ascending and descending date and amount orders with a sign-prefixed field string.
 */
package com.calnono.one.loans.domain.model.amortizationplan.instalment

enum class SelraZoPlanSortType(sortType: String) {
    ASCENDING_DATE("+dueDate"), DESCENDING_DATE("-dueDate"),
    ASCENDING_AMOUNT("+totalAmount"), DESCENDING_AMOUNT("-totalAmount")
}
