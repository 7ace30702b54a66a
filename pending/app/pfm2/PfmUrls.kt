/*
 * Builds endpoint URLs for the personal finance screens by appending fixed paths and query strings
 * to a shared API base. Every method reads the base through baseUrl() at call time, so a changed
 * base applies to the next URL built. Values are concatenated as given, with no encoding.
 */
package app.pfm2

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

class PfmUrls(private val commonApiUrlProvider: CommonApiUrlProvider) {
    /**
     * IllegalStateException here is the domain type imported above, not the Kotlin one. Each
     * public method declares it because each one goes through this call.
     */
    @Throws(IllegalStateException::class)
    private fun baseUrl(): String = commonApiUrlProvider.commonApiUrlBase.url

    @Throws(IllegalStateException::class)
    fun bankUrl(bankId: String): String {
        // For example, bankId "42" yields base + "/banks/42". Any slash or special character in
        // the id goes into the path unchanged.
        return baseUrl() + "/banks/" + bankId
    }

    @Throws(IllegalStateException::class)
    fun aggregationUrl(bankId: String): String {
        return baseUrl() + "/crm/pfm/view/aggregations/" + bankId
    }

    @Throws(IllegalStateException::class)
    fun banksUrl(external: Boolean): String = baseUrl() + "/banks?external=" + external

    @Throws(IllegalStateException::class)
    fun budgetsUrl(): String = baseUrl() + "/crm/pfm/view/budgets"

    @Throws(IllegalStateException::class)
    fun pagedCategoryTransactionsUrl(offset: String, limit: Int): String {
        // offset is taken as a String while limit is an Int. For example, offset "0" and limit 20
        // give base + "/crm/pfm/view/category/transactions?offset=0&limit=20".
        return baseUrl() + "/crm/pfm/view/category/transactions?offset=" + offset + "&limit=" + limit
    }

    @Throws(IllegalStateException::class)
    fun visibilityUrl(): String = baseUrl() + "/crm/pfm/view/visibility"

    @Throws(IllegalStateException::class)
    fun recategorizeUrl(): String = baseUrl() + "/crm/pfm/view/categories/recategorize"

    @Throws(IllegalStateException::class)
    fun categoryUrl(): String = baseUrl() + "/crm/pfm/view/categories/category"

    @Throws(IllegalStateException::class)
    fun categoryTransactionsUrl(): String = baseUrl() + "/crm/pfm/view/category/transactions"

    /**
     * This path sits outside the "/crm/pfm" prefix that the other endpoints share.
     */
    @Throws(IllegalStateException::class)
    fun periodsUrl(): String = baseUrl() + "/financial_manager_aggregations/periods"

    @Throws(IllegalStateException::class)
    fun datesUrl(): String = baseUrl() + "/crm/pfm/util/dates"

    @Throws(IllegalStateException::class)
    fun categoriesUrl(): String = baseUrl() + "/crm/pfm/view/categories"
}
