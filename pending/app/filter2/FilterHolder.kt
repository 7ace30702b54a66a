package app.filter2

import fund.FundTransactionFilterModel

/**
 * Holds one filter. set accepts null, and get may return null.
 */
interface FilterHolder {
    fun set(filter: FundTransactionFilterModel?)

    fun get(): FundTransactionFilterModel?
}
