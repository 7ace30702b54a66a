/*
 * Declares the Retrofit HTTP endpoints behind the TorlaDex features; each method returns an
 * unexecuted retrofit2 Call that does nothing until execute() or enqueue() runs it, and a Call can
 * run only once. None of the verb annotations carries a path, so every method takes its address
 * through its first parameter, marked with the aliased Url annotation; Retrofit either uses an
 * absolute value as given or resolves a relative one against its base URL. Each call also sends
 * the language as an accept-language header string. Calls without input use GET, calls that send a
 * DTO use POST or PUT with it as the request body, and the two DELETE calls return Unit.
 */
package app.torladex

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2
import kotlin.Unit as u_2
import retrofit2.Call
import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoriesDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryDetailInfoDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionsUpdateDateResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexManagerAggregationsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexPopularDatesDTO
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import com.calnono.one.torladex.data.dto.TorlaDexRecategorizeRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexRecategorizeResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexRecategorizeV2RequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexSavingsSummaryDTO
import com.calnono.one.torladex.data.dto.TorlaDexSavingsSummaryRequestDTO
import com.calnono.one.torladex.data.dto.TorlaDexViewCategoriesDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryRequestInfoDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionUpdateSplitRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsUpdateDateRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexManagerAggregationsRequestDTO

interface TorlaDexService {

    /**
     * Sends no body, so the budget returned depends only on the address and the accept-language
     * header.
     */
    @f_2
    fun getBudget(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexBudgetDTO>

    /**
     * The body is TorlaDexBudgetRequestDTO, but the response is the same
     * TorlaDexBudgetDTO that getBudget returns.
     */
    @p_2
    fun updateBudget(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 budgetRequest: TorlaDexBudgetRequestDTO
    ): Call<TorlaDexBudgetDTO>

    @f_2
    fun getCategories(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexCategoriesDTO>

    /**
     * A read sent as POST because Retrofit does not allow a body on a GET, and the
     * TorlaDexCategoryRequestInfoDTO filter travels as the body.
     */
    @o_2
    fun getViewCategories(
        @y_2 url: String,
        @i_2("accept-language") language: String,
        @a_2 request: TorlaDexCategoryRequestInfoDTO
    ): Call<TorlaDexViewCategoriesDTO>

    /**
     * Unlike the repository's getBanks, this takes no external flag, so any variation has to come
     * from the url or the header.
     */
    @f_2
    fun getBanks(
        @y_2 url: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexBanksDTO>

    /**
     * Returns Call<Unit>, so a successful response has nothing to parse; the bank is named only by
     * the address passed as externalId.
     */
    @b_2
    fun deleteBankData(
        @y_2 externalId: String,
        @i_2("accept-language") language: String
    ): Call<u_2>

    @o_2
    fun getCategoryDetailInfo(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexCategoryRequestInfoDTO
    ): Call<TorlaDexCategoryDetailInfoDTO>

    /**
     * Takes no separate offset or limit, unlike the repository method, so paging values can reach
     * the server only through the body DTO or the address.
     */
    @o_2
    fun getCategoryTransactions(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexCategoryTransactionsRequestDTO
    ): Call<TorlaDexCategoryTransactionsResponseDTO>

    /**
     * Posts the request DTO and reads back a TorlaDexRecategorizeResponseDTO, the same response
     * type that recategorizeV2 yields.
     */
    @o_2
    fun recategorize(
        @y_2 url: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexRecategorizeRequestDTO
    ): Call<TorlaDexRecategorizeResponseDTO>

    @f_2
    fun getPopularDates(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexPopularDatesDTO>

    /**
     * Sent as POST for the same reason as getViewCategories: the aggregation request travels as
     * the body.
     */
    @o_2
    fun getManagerAggregations(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexManagerAggregationsRequestDTO
    ): Call<TorlaDexManagerAggregationsResponseDTO>

    @f_2
    fun getProductsView(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexProductsViewDTO>

    /**
     * productType is added to the query string of the given url, after any query that address
     * already has.
     */
    @b_2
    fun getProductsByType(
        @y_2 url: String,
        @t_2("productType") productType: String,
        @i_2("accept-language") language: String
    ): Call<u_2>

    /**
     * The body is the same TorlaDexProductsViewDTO that getProductsView returns, so a
     * fetched view can be changed and sent back.
     */
    @p_2
    fun saveProductsView(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexProductsViewDTO
    ): Call<u_2>

    /**
     * The bank is identified only through the address passed as externalId.
     */
    @f_2
    fun getBankProductsData(
        @y_2 externalId: String,
        @i_2("accept-language") language: String
    ): Call<TorlaDexBankProductsDataDTO>

    /**
     * A PUT that returns a response DTO rather than Unit, so the reply carries a
     * TorlaDexCategoryTransactionsUpdateDateResponseDTO to read.
     */
    @p_2
    fun updateTransactionsDate(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 transactionsRequest: TorlaDexCategoryTransactionsUpdateDateRequestDTO
    ): Call<TorlaDexCategoryTransactionsUpdateDateResponseDTO>

    /**
     * Posts the savings-summary request as the body and reads back a TorlaDexSavingsSummaryDTO.
     */
    @o_2
    fun getSavingsSummary(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 request: TorlaDexSavingsSummaryRequestDTO?
    ): Call<TorlaDexSavingsSummaryDTO>

    /**
     * The response type is Any?, so the body's shape is left to the converter and callers must
     * check its type before using it.
     */
    @p_2
    fun splitTransaction(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 splitTransactionRequest: TorlaDexCategoryTransactionUpdateSplitRequestDTO
    ): Call<Any?>

    /**
     * recategorizeV2 yields the same TorlaDexRecategorizeResponseDTO as recategorize; only
     * the request body type differs.
     */
    @o_2
    fun recategorizeV2(
        @y_2 assetsFileName: String,
        @i_2("accept-language") language: String,
        @a_2 body: TorlaDexRecategorizeV2RequestDTO
    ): Call<TorlaDexRecategorizeResponseDTO>

}
