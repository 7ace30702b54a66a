package app.filter2

import fund.FundTransactionFilterModel

/**
 * Holds one filter. setFilter takes a filter, and get may return null.
 */
interface FilterHolder {
    fun setFilter(filter: FundTransactionFilterModel)

    fun get(): FundTransactionFilterModel?
}
