/*
 * Declares the data calls for bills and subscriptions: a summary, this month's subscriptions, the
 * subscription list, one subscription's transactions and its expenses. Every call takes a Language
 * and returns a Result2 that holds either the DTO or an ErrorResponse, not a Retrofit Call.
 */
package app.garvovan

import app.core.result.Result2
import app.network.ErrorResponse
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionExpensesDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionTransactionsListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.locale.Language

internal interface GarvoVanRepository {

    /**
     * Period defaults to the LAST_30_DAYS code, which differs from the CURRENT_MONTH default in
     * the service. Cards and ibans default to null.
     */
    fun getSummary(
        language: Language,
        limit: Int,
        period: String = NordaRelType.LAST_30_DAYS.code,
        cards: List<String>? = null,
        ibans: List<String>? = null
    ): Result2<BillsAndSubscriptionSummaryDTO,ErrorResponse>

    fun getThisMonthSubscriptions(
        language: Language,
        period: String = NordaRelType.LAST_30_DAYS.code,
        cards: List<String>? = null,
        ibans: List<String>? = null
    ): Result2<BillsAndSubscriptionMonthlySubscriptionsDTO, ErrorResponse>

    fun getSubscriptionList(
        language: Language
    ): Result2<BillsAndSubscriptionSubscriptionListDTO,ErrorResponse>

    /**
     * The from and to dates are plain strings, so the caller must supply them in whatever format
     * the backend expects.
     */
    fun getSubscriptionTransactions(
        subscriptionId: String,
        dateFrom: String,
        dateTo: String,
        language: Language
    ): Result2<BillsAndSubscriptionSubscriptionTransactionsListDTO,ErrorResponse>

    fun getSubscriptionExpenses(subscriptionId: String, language: Language): Result2<BillsAndSubscriptionSubscriptionExpensesDTO,ErrorResponse>
}
