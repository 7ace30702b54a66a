/*
 * Retrofit interface for the bills and subscriptions endpoints. Each method takes the full request
 * address through @Url instead of a path in its annotation, and sends the language in the
 * accept-language header. Each returns a Call that the caller must execute or enqueue. Retrofit
 * leaves out a @Query whose value is null, and sends a list as repeated keys, so cards = ["a",
 * "b"] becomes cards=a&cards=b.
 */
package app.garvovan

import app.common.kotlin.EmptyResponse
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionBlockUnblockDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlyBillsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSixMonthsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionExpensesDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionTransactionsListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface GarvoVanService {

    /**
     * With the defaults, the request carries type=SUBSCRIPTION, period=CURRENT_MONTH and limit=3.
     * acceptLanguage comes after the defaulted parameters and has no default itself, so Kotlin
     * callers that skip the defaults must pass it by name.
     */
    @GET
    fun getGarvoVanSummary(
        @Url absoluteUrl: String,
        @Query("type") type: String = "SUBSCRIPTION",
        @Query("period") period: String = "CURRENT_MONTH",
        @Query("limit") limit: Int = 3,
        @Query("cards") cards: List<String>? = null,
        @Query("ibans") ibans: List<String>? = null,
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionSummaryDTO>

    /**
     * Sends only the type query, so the given URL is the only other input that shapes the request.
     */
    @GET
    fun getGarvoVanThisYearSubscriptions(
        @Url absoluteUrl: String,
        @Query("type") type: String = "SUBSCRIPTION",
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionSubscriptionListDTO>

    @GET
    fun getSubscriptionExpenses(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionSubscriptionExpensesDTO>

    /**
     * The request object is written as the body by the configured converter, and a success is read
     * as an EmptyResponse.
     */
    @POST
    fun postBlockUnblock(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
        @Body request: BillsAndSubscriptionBlockUnblockDTO
    ): Call<EmptyResponse>

    /**
     * None of these parameters has a default; passing null for cards or ibans drops that query.
     */
    @GET
    fun getMonthlyBills(
        @Url absoluteUrl: String,
        @Query("period") period: String,
        @Query("cards") cards: List<String>?,
        @Query("ibans") ibans: List<String>?,
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionMonthlyBillsDTO>

    @GET
    fun getGarvoVanThisMonthlySubscriptions(
        @Url absoluteUrl: String,
        @Query("type") type: String = "SUBSCRIPTION",
        @Query("period") period: String = "CURRENT_MONTH",
        @Query("cards") cards: List<String>? = null,
        @Query("ibans") ibans: List<String>? = null,
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionMonthlySubscriptionsDTO>

    /**
     * Both dates go into the query unchanged.
     */
    @GET
    fun getSubscriptionTransactions(
        @Url absoluteUrl: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Header("accept-language") acceptLanguage: String
    ): Call<BillsAndSubscriptionSubscriptionTransactionsListDTO>

    @GET
    fun getSixMonths(@Url absoluteUrl: String?, @Header("accept-language") acceptLanguage: String?): Call<BillsAndSubscriptionSixMonthsDTO?>

}
