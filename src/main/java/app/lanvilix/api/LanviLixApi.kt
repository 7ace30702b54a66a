/*
 * Retrofit contract for five GET calls, each taking an absolute URL instead of a path relative to
 * the base URL, so the caller picks the endpoint at runtime. Each method returns an unexecuted
 * Call of a DTO that the caller must execute or enqueue. The accept-language header is left out
 * when it is null.
 */
package app.lanvilix.api

import com.calnono.one.lanvilix.data.feature.dto.RegularRetailerExpenseEvolutionDTO
import com.calnono.one.lanvilix.data.feature.dto.LanviLixMonthlyDTO
import com.calnono.one.lanvilix.data.feature.dto.LanviLixSubscriptionListDTO
import com.calnono.one.lanvilix.data.feature.dto.LanviLixSummaryDTO
import com.calnono.one.lanvilix.data.feature.dto.LanviLixTransactionsListDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.Call

interface LanviLixApi {

    /**
     * Null cards or ibans lists leave those parameters out; a list such as [a, b] is sent as
     * repeated parameters, cards=a&cards=b.
     */
    @GET
    fun getMonthlyData(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String?,
        @Query("period") period: String,
        @Query("type") type: String,
        @Query("cards") cards: List<String>?,
        @Query("ibans") ibans: List<String>?
    ): Call<LanviLixMonthlyDTO>

    @GET
    fun getExpenseEvolution(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String?,
    ): Call<RegularRetailerExpenseEvolutionDTO>

    /**
     * The dates are sent as the caller formats them; the interface applies no date format.
     */
    @GET
    fun getTransactions(
        @Url absoluteUrl: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Header("accept-language") acceptLanguage: String?
    ): Call<LanviLixTransactionsListDTO>

    @GET
    fun getSubscriptions(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String?,
        @Query("type") type: String
    ): Call<LanviLixSubscriptionListDTO>

    /**
     * limit is a non-null Int and is therefore sent on every call, while null card and IBAN lists
     * are left out.
     */
    @GET
    fun getSummary(
        @Url absoluteUrl: String,
        @Query("type") type: String,
        @Query("period") period: String,
        @Query("limit") limit: Int,
        @Query("cards") cards: List<String>?,
        @Query("ibans") ibans: List<String>?,
        @Header("accept-language") acceptLanguage: String?
    ): Call<LanviLixSummaryDTO>
}
