/*
 * Declares the data-layer contract for budget, category, transaction, bank, aggregation and
 * product-view operations, with no transport detail in any signature. Every method takes a
 * Language and returns a Result2 that pairs the expected DTO with ErrorResponse, so callers handle
 * success and failure through one shape. Several reads and writes share DTO types, so a value
 * fetched by one call can feed or be replaced by another.
 */
package app.torladex

import kotlin.Unit as u_2
import app.core.result.Result2
import app.network.ErrorResponse
import com.calnono.one.domain.common.locale.Language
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
import com.calnono.one.torladex.data.dto.TorlaDexViewCategoriesDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryRequestInfoDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexCategoryTransactionsUpdateDateRequestDTO
import com.calnono.one.torladex.data.dto.request.TorlaDexManagerAggregationsRequestDTO

/**
 * Each method returns a finished Result2 rather than a callback or a Call, so any waiting on the
 * network happens inside the call itself.
 */
interface TorlaDexRepository {

    fun getBudget(language: Language): Result2<TorlaDexBudgetDTO, ErrorResponse>
    /**
     * getBudget and updateBudget both yield TorlaDexBudgetDTO, so the result of an update
     * can replace the budget fetched earlier.
     */
    fun updateBudget(budgetRequest: TorlaDexBudgetRequestDTO, language: Language): Result2<TorlaDexBudgetDTO, ErrorResponse>

    fun getCategories(language: Language): Result2<TorlaDexCategoriesDTO, ErrorResponse>

    /**
     * Paging values are separate parameters beside the request DTO; offset is a String, unlike the
     * Int limit, so a numeric offset must be turned into text before the call.
     */
    fun getCategoryTransactions(
        request: TorlaDexCategoryTransactionsRequestDTO,
        offset: String,
        limit: Int,
        language: Language
    ): Result2<TorlaDexCategoryTransactionsResponseDTO, ErrorResponse>

    /**
     * getViewCategories and getCategoryDetailInfo take the same
     * TorlaDexCategoryRequestInfoDTO, so one request object can serve both calls.
     */
    fun getViewCategories(
        request: TorlaDexCategoryRequestInfoDTO,
        language: Language
    ): Result2<TorlaDexViewCategoriesDTO, ErrorResponse>

    /**
     * Both values of external yield the same TorlaDexBanksDTO type, so callers read the result the
     * same way either way.
     */
    fun getBanks(external: Boolean, language: Language): Result2<TorlaDexBanksDTO, ErrorResponse>
    /**
     * Success carries only Unit, so the outcome is known solely from whether the Result2 holds a
     * value or an ErrorResponse.
     */
    fun getBankDetails(bankId: String, language: Language): Result2<u_2, ErrorResponse>

    fun getCategoryDetailInfo(
        request: TorlaDexCategoryRequestInfoDTO,
        language: Language
    ): Result2<TorlaDexCategoryDetailInfoDTO, ErrorResponse>

    /**
     * Returns a TorlaDexRecategorizeResponseDTO rather than Unit, so callers get a payload back
     * after the change.
     */
    fun recategorize(request: TorlaDexRecategorizeRequestDTO, language: Language): Result2<TorlaDexRecategorizeResponseDTO, ErrorResponse>

    fun getPopularDates(language: Language): Result2<TorlaDexPopularDatesDTO, ErrorResponse>

    /**
     * Like getViewCategories, this read takes a request DTO rather than plain parameters.
     */
    fun getManagerAggregations(
        request: TorlaDexManagerAggregationsRequestDTO,
        language: Language
    ): Result2<TorlaDexManagerAggregationsResponseDTO, ErrorResponse>

    fun getProductsView(language: Language): Result2<TorlaDexProductsViewDTO, ErrorResponse>
    /**
     * Accepts the same TorlaDexProductsViewDTO that getProductsView yields, so a fetched view can
     * be edited and written back; success, as with getBankDetails, carries only Unit.
     */
    fun saveProductsView(
        torlaDexProductsViewDTO: TorlaDexProductsViewDTO,
        language: Language
    ): Result2<u_2, ErrorResponse>

    /**
     * The bank is chosen by a plain bankId String.
     */
    fun getBankProductsData(
        bankId: String,
        language: Language
    ): Result2<TorlaDexBankProductsDataDTO, ErrorResponse>

    /**
     * Unlike saveProductsView, this write returns its own response DTO.
     */
    fun updateTransactionsDate(
        request: TorlaDexCategoryTransactionsUpdateDateRequestDTO,
        language: Language
    ): Result2<TorlaDexCategoryTransactionsUpdateDateResponseDTO, ErrorResponse>

}
