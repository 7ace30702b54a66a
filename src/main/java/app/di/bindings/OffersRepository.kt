/*
 * Declares the OffersRepository contract and nests OffersRepositoryImpl, which Anvil binds as its
 * implementation in the Singleton scope. Most calls are synchronous and hand back a Result2, so
 * callers branch on the success or failure side. observeProducts and checkProductsStatus instead
 * return a Flow that has to be collected from a coroutine. Several getters and setters take or
 * return bare models with no failure side at all. Callers depend only on the interface, so
 * replacing the nested class leaves them untouched.
 */
package app.di.bindings

import app.core.result.Result2
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import app.account.model.AccountTransactionModel
import card.model2.CardTransactionModel
import sysafen.CategoriesModel
import sysafen.CategoriesResponse
import sysafen.CategoryDetailModel
import sysafen.CategoryTransactionsModel
import sysafen.CategoryTransactionsRequestModel
import sysafen.CategoryTransactionsUpdateDateRequestModel
import sysafen.TorlaDexBudgetModel
import sysafen.TorlaDexBudgetRequestModel
import sysafen.TorlaDexCategoryDetailRequestModel as TorlaDexCategoryDetailRequest
import sysafen.TorlaDexCategoryTransactionDeleteSplitRequestModel as TorlaDexCategoryTransactionDeleteSplitRequest
import sysafen.TorlaDexCategoryTransactionUpdateSplitRequestModel as TorlaDexCategoryTransactionUpdateSplitRequest
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import sysafen.TorlaDexManagerAggregationsModel as TorlaDexManagerAggregations
import sysafen.TorlaDexManagerAggregationsRequestModel as TorlaDexManagerAggregationsRequest
import sysafen.TorlaDexPopularDateModel as TorlaDexPopularDate
import sysafen.PreferencesModel
import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import sysafen.RecategorizeRequestModel
import sysafen.RecategorizeResponseModel
import sysafen.RecategorizeV2RequestModel
import kotlinx.coroutines.flow.Flow
import products.sync.ProductsSyncResult
import products.sync.ProductsSyncResult.DomainServiceError
import java.util.Date
import javax.inject.Singleton

/**
 * Result2 carries the success type first and the failure type second. Most calls fail with
 * ProductsSyncResult, but getCategories, getBudget and updateBudget narrow failure to
 * DomainServiceError.
 */
interface OffersRepository {
    /**
     * Returns a bare Offer for the given GartaZaLocation rather than a Result2, so the signature
     * gives callers no typed failure to branch on.
     */
    fun getConfigurationOffer(location: GartaZaLocation): Offer
    /**
     * The token comes back as a plain String with no Result2 wrapper, so there is no typed failure
     * case here either.
     */
    fun getTorlaDexToken(): String
    /**
     * Takes the card PAN together with the same amount, description and date arguments as
     * setSelectedAccountTransaction, and yields a CardTransactionModel.
     */
    fun setDorreMex(cardPan: String, amount: AmountModel, description: String, date: Date): CardTransactionModel
    /**
     * Success carries Unit, so the only information returned is whether the date update succeeded
     * or which ProductsSyncResult it failed with.
     */
    fun updateTransactionsDate(request: CategoryTransactionsUpdateDateRequestModel): Result2<Unit, ProductsSyncResult>
    /**
     * Uses the same CategoryTransactionsRequestModel that every ScaProvider method takes, so one
     * request object can serve both the SCA calls and this fetch.
     */
    fun getCategoryTransactions(request: CategoryTransactionsRequestModel): Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult>
    fun getCategoryDetail(request: TorlaDexCategoryDetailRequest): Result2<CategoryDetailModel, ProductsSyncResult>
    /**
     * This, recategorizeV2 and deleteCategoryTransactionsSplit are the only members with a default
     * body in the interface, so an implementer may leave them out; OffersRepositoryImpl overrides
     * all three.
     */
    fun updateTransactionSplit(request: TorlaDexCategoryTransactionUpdateSplitRequest): Result2<Unit, ProductsSyncResult> =
        TODO("Not implemented yet")

    /**
     * This and the two-argument checkProductsStatus below both emit the same Result2
     * stream type.
     */
    fun observeProducts(): Flow<Result2<ProductsDataModel, ProductsSyncResult>>
    /**
     * Takes a TorlaDexDateRanges and returns nothing; getDateRanges below works on the same type,
     * also without a Result2 wrapper.
     */
    fun saveDateRanges(model: TorlaDexDateRanges)
    /**
     * Unlike recategorize, whose success carries a RecategorizeResponseModel, this version reports
     * success only as Unit.
     */
    fun recategorizeV2(request: RecategorizeV2RequestModel): Result2<Unit, ProductsSyncResult> =
        TODO("Not implemented yet")

    fun getDateRanges(): TorlaDexDateRanges
    /**
     * Split deletion takes its own request type, separate from the update request of
     * updateTransactionSplit, and returns only Unit on success.
     */
    fun deleteCategoryTransactionsSplit(request: TorlaDexCategoryTransactionDeleteSplitRequest): Result2<Unit, ProductsSyncResult> =
        TODO("Not implemented yet")

    /**
     * Takes no arguments and returns an AvailabilityType directly, with no failure side.
     */
    fun dateComparisonAvailability(): AvailabilityType
    /**
     * Takes no arguments, so the transaction to recategorize is not chosen by the caller.
     */
    fun getTransactionToRecategorize(): CategoryTransactionsModel
    /**
     * Unlike observeProducts, this stream is driven by the ProductsModel and ProductsStatusModel
     * the caller passes in.
     */
    fun checkProductsStatus(
        productsModel: ProductsModel,
        statusModel: ProductsStatusModel
    ): Flow<Result2<ProductsDataModel, ProductsSyncResult>>

    /**
     * Returns a CategoriesResponse, a different type from the CategoriesModel that
     * getCategoriesStyle returns with a ProductsSyncResult failure.
     */
    fun getCategories(request: TorlaDexInfoRequest): Result2<CategoriesResponse, DomainServiceError>

    /**
     * Success is a List, so an empty list is a successful answer that callers can tell apart from
     * a ProductsSyncResult failure.
     */
    fun getManagerAggregations(request: TorlaDexManagerAggregationsRequest): Result2<List<TorlaDexManagerAggregations>, ProductsSyncResult>
    /**
     * Like setDorreMex, this returns the model directly rather than a Result2.
     */
    fun setSelectedAccountTransaction(
        accountId: String,
        amount: AmountModel,
        description: String,
        date: Date
    ): AccountTransactionModel

    /**
     * Takes no request, unlike the category and aggregation reads; the success side is a List of
     * TorlaDexPopularDate.
     */
    fun getPopularDates(): Result2<List<TorlaDexPopularDate>, ProductsSyncResult>

    fun getCategoriesStyle(): Result2<CategoriesModel, ProductsSyncResult>
    /**
     * Sends a PreferencesModel and gets only Unit back on success, so the saved values are not
     * echoed to the caller.
     */
    fun savePreferences(request: PreferencesModel): Result2<Unit, ProductsSyncResult>
    fun recategorize(request: RecategorizeRequestModel): Result2<RecategorizeResponseModel, ProductsSyncResult>
    /**
     * Deletion is keyed by a bare String code rather than a request model.
     */
    fun deleteTorlaDexEntity(code: String): Result2<Unit, ProductsSyncResult>

    /**
     * Read side of the budget pair: updateBudget takes a TorlaDexBudgetRequestModel and returns
     * Unit, so reading the TorlaDexBudgetModel back needs a separate getBudget call.
     */
    fun getBudget(): Result2<TorlaDexBudgetModel, DomainServiceError>

    fun updateBudget(request: TorlaDexBudgetRequestModel): Result2<Unit, DomainServiceError>

    @Singleton
    @ContributesBinding(Singleton::class)
    class OffersRepositoryImpl: OffersRepository {
        override fun getConfigurationOffer(location: GartaZaLocation): Offer {
            TODO("Not yet implemented")
        }

        override fun getTorlaDexToken(): String {
            TODO("Not yet implemented")
        }

        override fun setDorreMex(
            cardPan: String,
            amount: AmountModel,
            description: String,
            date: Date
        ): CardTransactionModel {
            TODO("Not yet implemented")
        }

        override fun updateTransactionsDate(request: CategoryTransactionsUpdateDateRequestModel): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun getCategoryTransactions(request: CategoryTransactionsRequestModel): Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun getCategoryDetail(request: TorlaDexCategoryDetailRequest): Result2<CategoryDetailModel, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun updateTransactionSplit(request: TorlaDexCategoryTransactionUpdateSplitRequest): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun observeProducts(): Flow<Result2<ProductsDataModel, ProductsSyncResult>> {
            TODO("Not yet implemented")
        }

        override fun saveDateRanges(model: TorlaDexDateRanges) {
            TODO("Not yet implemented")
        }

        override fun recategorizeV2(request: RecategorizeV2RequestModel): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun getDateRanges(): TorlaDexDateRanges {
            TODO("Not yet implemented")
        }

        override fun deleteCategoryTransactionsSplit(request: TorlaDexCategoryTransactionDeleteSplitRequest): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun dateComparisonAvailability(): AvailabilityType {
            TODO("Not yet implemented")
        }

        override fun getTransactionToRecategorize(): CategoryTransactionsModel {
            TODO("Not yet implemented")
        }

        override fun checkProductsStatus(
            productsModel: ProductsModel,
            statusModel: ProductsStatusModel
        ): Flow<Result2<ProductsDataModel, ProductsSyncResult>> {
            TODO("Not yet implemented")
        }

        override fun getCategories(request: TorlaDexInfoRequest): Result2<CategoriesResponse, DomainServiceError> {
            TODO("Not yet implemented")
        }

        override fun getManagerAggregations(request: TorlaDexManagerAggregationsRequest): Result2<List<TorlaDexManagerAggregations>, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun setSelectedAccountTransaction(
            accountId: String,
            amount: AmountModel,
            description: String,
            date: Date
        ): AccountTransactionModel {
            TODO("Not yet implemented")
        }

        override fun getPopularDates(): Result2<List<TorlaDexPopularDate>, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun getCategoriesStyle(): Result2<CategoriesModel, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun savePreferences(request: PreferencesModel): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun recategorize(request: RecategorizeRequestModel): Result2<RecategorizeResponseModel, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun deleteTorlaDexEntity(code: String): Result2<Unit, ProductsSyncResult> {
            TODO("Not yet implemented")
        }

        override fun getBudget(): Result2<TorlaDexBudgetModel, DomainServiceError> {
            TODO("Not yet implemented")
        }

        override fun updateBudget(request: TorlaDexBudgetRequestModel): Result2<Unit, DomainServiceError> {
            TODO("Not yet implemented")
        }

    }
}
