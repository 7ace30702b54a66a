/*
 * Builds regular-payment endpoint paths on a base URL that is read from the provider on each call.
 */
package pelretor

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

class RegularPaymentUrls(
    private val baseUrlProvider: CommonApiUrlProvider
) {
    /**
     * Re-evaluated on every access, so each URL reflects the provider's current base.
     */
    private val baseUrl: String
        @Throws(IllegalStateException::class)
        get() = baseUrlProvider.getCommonApiUrlBase().garvoVanUrlBase

    /**
     * A null id is written into the path as the text "null".
     */
    @Throws(IllegalStateException::class)
    fun expensesUrl(paymentId: String?): String {
        return "$baseUrl/regular_payments/$paymentId/expenses"
    }

    @Throws(IllegalStateException::class)
    fun transactionsUrl(expenseId: String?): String {
        return "$baseUrl/regular_payments/$expenseId/transactions"
    }

    @Throws(IllegalStateException::class)
    fun summaryUrl(): String {
        return "$baseUrl/regular_payments/summary"
    }

    @Throws(IllegalStateException::class)
    fun currentMonthUrl(): String {
        return "$baseUrl/regular_payments/current_month"
    }

    @Throws(IllegalStateException::class)
    fun paymentsUrl(): String {
        return "$baseUrl/regular_payments"
    }
}
