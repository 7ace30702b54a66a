/*
 * Keeps bills-and-subscription responses in memory so they can be reused. Summaries are keyed by
 * relation type plus retailer count, monthly bills and monthly subscriptions by relation type, and
 * expenses and transactions by subscription id; the subscription list is a single slot. Each put
 * overwrites any entry with the same key. Each getter hands back the backing map itself, so a
 * reference held by a caller sees later puts.
 */
package garvovan.cache

import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlyBillsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionExpensesDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionTransactionsListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import com.calnono.one.garvovan.domain.model.NordaRelType

class GarvoVanCache {

    /**
     * Keyed by the pair, so putSummary(3, T, a) and putSummary(5, T, b) keep two entries, while a
     * second call with (3, T) replaces a.
     */
    private val summaries: MutableMap<Pair<NordaRelType, Int>, BillsAndSubscriptionSummaryDTO> = HashMap()
    private val monthlyBills: MutableMap<NordaRelType, BillsAndSubscriptionMonthlyBillsDTO> = HashMap()
    /**
     * Null until setSubscriptionList is called; each later call replaces it.
     */
    private var subscriptionList: BillsAndSubscriptionSubscriptionListDTO? = null
    private val subscriptionExpenses: MutableMap<String, BillsAndSubscriptionSubscriptionExpensesDTO> = HashMap()
    private val subscriptionTransactions: MutableMap<String, BillsAndSubscriptionSubscriptionTransactionsListDTO> = HashMap()
    private val monthlySubscriptions: MutableMap<NordaRelType, BillsAndSubscriptionMonthlySubscriptionsDTO> = HashMap()


    //Puts a summary in the cache
    fun putSummary(numRetailers: Int, nordaRelType: NordaRelType, summary: BillsAndSubscriptionSummaryDTO) {
        // The key is built type-first, the reverse of the parameter order.
        summaries[nordaRelType to numRetailers] = summary
    }

    fun putMonthlySubscriptions(nordaRelType: NordaRelType, subscriptionsList: BillsAndSubscriptionMonthlySubscriptionsDTO) {
        monthlySubscriptions[nordaRelType] = subscriptionsList
    }

    fun putSubscriptionExpenses(
        subscriptionId: String,
        subscriptionsExpenses: BillsAndSubscriptionSubscriptionExpensesDTO
    ) {
        subscriptionExpenses.put(subscriptionId, subscriptionsExpenses)
    }

    fun putSubscriptionTransactions(
        subscriptionId: String,
        subscriptionTransactions: BillsAndSubscriptionSubscriptionTransactionsListDTO
    ) {
        this.subscriptionTransactions.put(subscriptionId, subscriptionTransactions)
    }

    /**
     * Returns the live map, not a copy; the read-only Map type only hides its mutating methods.
     */
    fun getMonthlySubscriptions(): Map<NordaRelType, BillsAndSubscriptionMonthlySubscriptionsDTO> {
        return monthlySubscriptions
    }

    var currentId: String? = null

    fun getSubscriptionExpenses(): Map<String, BillsAndSubscriptionSubscriptionExpensesDTO> {
        return subscriptionExpenses
    }

    fun getSubscriptionList(): BillsAndSubscriptionSubscriptionListDTO? {
        return subscriptionList
    }

    fun getSubscriptionTransactions(): Map<String, BillsAndSubscriptionSubscriptionTransactionsListDTO> {
        return subscriptionTransactions
    }

    fun getSummaries(): Map<Pair<NordaRelType, Int>, BillsAndSubscriptionSummaryDTO> {
        return summaries
    }

    fun setSubscriptionList(subscriptionList: BillsAndSubscriptionSubscriptionListDTO) {
        this.subscriptionList = subscriptionList
    }
}
