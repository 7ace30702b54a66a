/*
 * Period choices for filtering, with CUSTOM listed after DAY, WEEK, MONTH and YEAR.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions.filters

enum class TransactionsListFilterPeriodState {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    CUSTOM
}
