/*
 * Serves the personal-finance screens: category transactions with paging, category detail, view
 * categories, aggregations, categories, budget, popular dates and linked-bank products. The
 * products data is built as a chain of cold flows: banks are read from the cache or the remote
 * source, each bank gets a products request, and the replies are merged. The merged result becomes
 * products and status models, own-entity products get card logos, and the status picks a
 * ProductsSyncResult. Date ranges and the transaction picked for recategorizing are passed to
 * other screens through Store, keyed by class name. One mutable flag records that an UPDATING
 * status was seen, and it changes how later OK statuses are reported.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.di.bindings.OffersRepository
import app.pl.model.DomainError
import app.store.Store
import app.network.ErrorResponse
import app.images.CardImageProvider
import app.locale2.LanguageStore
import app.config.SettingsStore
import app.cards.repository.CardRepository
import app.torladex.TorlaDexRepository
import torladex.mapper.toAggregationsModels
import app.mybusiness.mapper.toBanksModel
import healthmappers.toBanksStatusModel
import torladex.mapper.toBudgetModel
import torladex.mapper.toBudgetRequestDTO
import torladex.mapper.toCategoriesModel
import torladex.mapper.toCategoryDetailModel
import torladex.mapper.toCategoryFilterCacheKey
import torladex.mapper.toCategoryRequestCacheKey
import torladex.mapper.toCategoryRequestInfoDTO
import torladex.mapper.toCategoryRequestInfoDTOFromParams
import healthmappers.toTorlaDexInfoRequestDTO
import torladex.mapper.toManagerAggregationsCacheKey
import torladex.mapper.toManagerAggregationsRequest
import torladex.mapper.toPopularDateModels
import torladex.mapper.toRecategorizeRequestDTO
import torladex.mapper.toRecategorizeResponseModel
import torladex.mapper.toTransactionsCacheKey
import torladex.mapper.toTransactionsModel
import torladex.mapper.toTransactionsRequestDTO
import torladex.mapper.toUpdateDateRequestDTO
import torladex.mapper.toViewCategoriesModel
import torladex.talvador.TalvadorConfig
import com.calnono.one.domain.common.navigation.DateComparisonInput
import com.calnono.one.domain.feature.torlaDex.TransactionToRecategorizeData
import sysafen.CategoriesModel
import sysafen.CategoryDetailModel
import sysafen.CategoryTransactionsModel
import sysafen.CategoryTransactionsRequestModel
import sysafen.CategoryTransactionsUpdateDateRequestModel
import sysafen.DateRangeModel
import healthmodels.TorlaDexAccountEntry
import sysafen.TorlaDexBudgetModel
import sysafen.TorlaDexBudgetRequestModel
import sysafen.TorlaDexCategoryDetailRequest
import sysafen.TorlaDexCategoryTransactionsList
import sysafen.TorlaDexDateRanges
import sysafen.TorlaDexInfoRequest
import sysafen.TorlaDexManagerAggregations
import sysafen.TorlaDexManagerAggregationsRequest
import sysafen.TorlaDexPopularDate
import healthmodels.TorlaDexTransaction
import healthmodels.TorlaDexViewCategoriesModel
import healthmodels.TorlaDexViewTempTypeRequest
import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import sysafen.RecategorizeRequestModel
import sysafen.RecategorizeResponseModel
import products.sync.ProductsSyncResult
import app.poland.session.PolandSessionState
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import offers4.toOffer
import injection.config.AppScope
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexBudgetDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoriesDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionDTO
import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionsResponseDTO
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.utilities.extension.flatten
import com.squareup.anvil.annotations.ContributesBinding
import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Financial health repository that serves reads from the session cache in torlaDexInfo and
 * falls back to the remote source. A successful remote write clears the caches it affects, so the
 * next read fetches again. Remote errors become DomainServiceError, with the status code as a
 * string and the description or an empty string. The binding replaces
 * OffersRepository.OffersRepositoryImpl in AppScope.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [OffersRepository.OffersRepositoryImpl::class]
)
class TorlaDexRepositoryImpl(
    private val torlaDexRemoteDataSource: TorlaDexRepository,
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource,
    private val torlaDexConfig: TalvadorConfig,
    private val languageRepository: LanguageStore,
    private val cardLocalDataSource: CardRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val timeManager: TimeManager,
    private val staticAppConfig: SettingsStore,
    private val sharedDataInterface: Store,
    private val productLogoProvider: CardImageProvider
) : OffersRepository {

    /**
     * Settings for transaction paging and the config flag that controls cache-only paging.
     */
    companion object {
        /**
         * Prefix of the paging cursor sent to the remote source, with its separator already
         * included, so the cursor reads prefix, date, separator, id.
         */
        private const val NEXT_TRANSACTIONS_DATE_KEY = "NEXT;"
        private const val NEXT_TRANSACTIONS_KEY_SEPARATOR = ";"
        /**
         * Number of transactions asked for on each remote page call. The offset a caller passes
         * does not change this size.
         */
        private const val NEXT_TRANSACTIONS_PAGE_SIZE = 20
        /**
         * Key looked up in SettingsStore by isScaPfmEnabled. When it is true, a request for a page
         * beyond the cache fails instead of calling the remote source.
         */
        private const val ENABLED_SCA_PFM_TRANSACTIONS = "enableSCAPFMTransactions"
    }

    /**
     * Holds the banks reply together with the products replies that succeeded for it. Failed
     * per-bank replies are dropped before this object is built.
     */
    private class BanksWithProducts(
        val banks: TorlaDexBanksDTO,
        val products: List<TorlaDexBankProductsDataDTO>
    )

    /**
     * Products and status models mapped from one BanksWithProducts. They travel together so the
     * status can later decide what happens to the products.
     */
    private class ProductsAndStatus(
        val productsModel: ProductsModel,
        val statusModel: ProductsStatusModel
    )

    /**
     * Set to true only in onProductsStatusUpdating, and nothing in this class sets it back. Once
     * it is true, an OK status with no KO entities gives UpdateError instead of
     * CheckEntitiesOkError.
     */
    private var updatingProducts = false

    /**
     * Error code "-1" with an empty description. It is used where no remote error exists: blocked
     * paging, KO status and an own-entity KO.
     */
    private val emptyError = DomainError("-1", "")


    /**
     * Looks up the offer for the current user id and the given location. Returns null when the
     * manager has no offer; otherwise the value is mapped with toOffer.
     */
    override fun getOffer(location: GartaZaLocation): Offer? = zenveVelInterpreter.getOfferForLocation(
        userIdDataSource.fetchUserId(),
        location
    )?.toOffer()

    /**
     * Builds the header from the session token. The type is capitalized with the default locale,
     * so a type "bearer" with token "abc" gives "Bearer abc".
     */
    override fun getAuthorizationHeader(): String = sessionLocalDataSource.authenticate().let {
        "${it.type.capitalize(Locale.getDefault())} ${it.accessToken}"
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun findCardTransaction(
        cardPan: String,
        amount: AmountModel,
        description: String,
        date: Date
    ): TorlaDexTransaction? {
        return null
    }

    /**
     * Sends the date change and, on success, drops every cached category result, because moved
     * transactions can change any category's totals and lists.
     */
    override fun updateTransactionsDate(request: CategoryTransactionsUpdateDateRequestModel): Result<Unit, ProductsSyncResult> {
        return when (val res = torlaDexRemoteDataSource.updateTransactionsDate(request.toUpdateDateRequestDTO(), getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearCategoryCaches()
                success(Unit)
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(
                            res.error.statusCode.toString(),
                            res.error.description.orEmpty()
                        )
                    )
                )
            }
        }
    }


    /**
     * A cache hit needs the requested offset to fall inside the cached list. With 20 cached items,
     * offset 0 to 19 returns the whole cached list mapped (not a slice), and offset 20 goes on to
     * the next checks.
     */
    override fun getCategoryTransactions(request: CategoryTransactionsRequestModel): Result<TorlaDexCategoryTransactionsList, ProductsSyncResult> {
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getCategoryTransactions(request.toTransactionsCacheKey())
        if (cache != null && request.offset < (cache.list?.size ?: 0)) {
            return success(cache.toTransactionsModel(timeManager, getBankProductsMap()))
        }
        // If the key is cached but the offset is past its end, and the config flag is on, the call
        // fails with emptyError and makes no network call. Without a cache entry the flag has no
        // effect.
        if (cache != null && isScaPfmEnabled()) {
            return failure(ProductsSyncResult.DomainServiceError(emptyError))
        }
        // Falls through to the remote source on a cache miss, or when the cache is exhausted and
        // the flag is off.
        return getCategoryTransactionsRemote(request)
    }

    override fun getCategoryDetail(request: TorlaDexCategoryDetailRequest): Result<CategoryDetailModel, ProductsSyncResult> {
        // The same key is computed again when the result is stored, so a later request with an
        // equal filter finds this entry.
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getCategoryDetail(request.toCategoryFilterCacheKey())
        if (cache != null) {
            return success(cache.toCategoryDetailModel(request.category, timeManager))
        }
        return when (val res = torlaDexRemoteDataSource.getCategoryDetailInfo(request.toCategoryRequestInfoDTO(timeManager), getLanguage())) {
            is Result.Success -> {
                // The raw reply is cached and mapped for each read, so the category passed in the
                // request is applied again on cache hits.
                sessionLocalDataSource.sessionData.torlaDexInfo.putCategoryDetail(request.toCategoryFilterCacheKey(), res.data)
                success(res.data.toCategoryDetailModel(request.category, timeManager))
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(
                            res.error.statusCode.toString(),
                            res.error.description.orEmpty()
                        )
                    )
                )
            }
        }
    }

    /**
     * Cold flow: nothing runs until it is collected. Each success from the banks/products chain
     * gets its logos filled and is then routed by status. Each failure is passed on as it is.
     */
    override fun getTorlaDexProductsData(): Flow<Result<ProductsDataModel, ProductsSyncResult>> = flow {
        getProductsAndStatus().collect { value ->
            when (value) {
                is Result.Success -> emitAll(
                    fetchProductsAndStatusDataSources(
                        productsModel = fillProductLogos(value.data.productsModel),
                        statusModel = value.data.statusModel
                    )
                )

                is Result.Failure -> emit(failure(value.error))
            }
        }
    }

    /**
     * Turns each of the four optional dates into a YYYYMMDD string, leaving null ones null, and
     * stores the result in Store for getDateRanges to read.
     */
    override fun saveDateRanges(model: TorlaDexDateRanges) {
        val dateComparisonInput = DateComparisonInput(
            startDate1 = model.firstDateRange?.fromDate?.let {
                timeManager.fromDateToString(
                    it,
                    YYYYMMDD
                )
            },
            endDate1 = model.firstDateRange?.toDate?.let {
                timeManager.fromDateToString(
                    it,
                    YYYYMMDD
                )
            },
            startDate2 = model.secondDateRange?.fromDate?.let {
                timeManager.fromDateToString(
                    it,
                    YYYYMMDD
                )
            },
            endDate2 = model.secondDateRange?.toDate?.let {
                timeManager.fromDateToString(
                    it,
                    YYYYMMDD
                )
            },
            icon = model.icon,
            name = model.name
        )

        // The key is the canonical class name, or the binary name when the canonical one is null.
        // getDateRanges must build the key the same way.
        sharedDataInterface.put(
            DateComparisonInput::class.java.getCanonicalName() ?: DateComparisonInput::class.java.name,
            dateComparisonInput
        )
    }

    /**
     * Reads back what saveDateRanges stored under the same key. Returns null when nothing is
     * stored.
     */
    override fun getDateRanges(): TorlaDexDateRanges? {
        val input =
            sharedDataInterface.get<DateComparisonInput>(
                DateComparisonInput::class.java.getCanonicalName()
                    ?: DateComparisonInput::class.java.name
            )

        // Each range is parsed on its own. A range with a missing start or end becomes null, and a
        // stored string that fails to parse makes parseDateRange throw ParseException.
        return input?.let {
            TorlaDexDateRanges(
                firstDateRange = parseDateRange(it.startDate1, it.endDate1),
                secondDateRange = parseDateRange(it.startDate2, it.endDate2),
                icon = it.icon,
                name = it.name
            )
        }
    }

    /**
     * NOT_ENABLED only when the accounts, cards and loans lists are all null or empty. One
     * non-empty list, for example a single card, makes it AVAILABLE.
     */
    override fun getAvailability(): AvailabilityType {
        return if (sessionLocalDataSource.dorsaVikData.globalPosition.accountsList.isNullOrEmpty() &&
            sessionLocalDataSource.dorsaVikData.globalPosition.cardsList.isNullOrEmpty() &&
            sessionLocalDataSource.dorsaVikData.globalPosition.loansList.isNullOrEmpty()
        ) {
            AvailabilityType.NOT_ENABLED
        } else {
            AvailabilityType.AVAILABLE
        }
    }

    /**
     * Another screen stores which transaction, and which category cache key, is being
     * recategorized. This finds it again in the cached page.
     */
    override fun getTransactionToRecategorize(): CategoryTransactionsModel? {
        val transactionToRecategorize =
            sharedDataInterface.get<TransactionToRecategorizeData>(
                TransactionToRecategorizeData::class.java.getCanonicalName()
                    ?: TransactionToRecategorizeData::class.java.name
            )

        // Returns null when nothing is stored, when the cache entry for that key is gone (for
        // example after clearCategoryCaches), or when no transaction id matches.
        if (transactionToRecategorize != null) {
            val cache =
                sessionLocalDataSource.sessionData.torlaDexInfo.getCategoryTransactions(transactionToRecategorize.transactionMapKey)

            if (cache != null) {
                val transactions = cache.toTransactionsModel(
                    timeManager,
                    getBankProductsMap()
                )
                // The whole cached list is mapped before the search, so the result has the same
                // shape as the one getCategoryTransactions returned.
                return transactions.data.find { it.transactionId == transactionToRecategorize.transactionId }
            }
        }
        return null
    }

    /**
     * Every branch returns a flow that emits a single failure value. On OK, the ProductsSyncResult
     * carries the products and status for the caller to read.
     */
    override fun fetchProductsAndStatusDataSources(
        productsModel: ProductsModel,
        statusModel: ProductsStatusModel
    ): Flow<Result<ProductsDataModel, ProductsSyncResult>> {
        return when (statusModel.status) {
            TorlaDexProductStatusModel.OK -> onProductStatusOk(productsModel, statusModel)
            // UPDATING also clears all caches and sets updatingProducts. See
            // onProductsStatusUpdating.
            TorlaDexProductStatusModel.UPDATING -> onProductsStatusUpdating()
            TorlaDexProductStatusModel.KO -> onProductsStatusError(productsModel, statusModel)
        }
    }

    /**
     * Read-through cache like getCategoryDetail, but the error type is narrowed to
     * DomainServiceError, so callers get only that variant.
     */
    override fun getViewCategories(request: TorlaDexViewTempTypeRequest): Result<TorlaDexViewCategoriesModel, ProductsSyncResult.DomainServiceError> {
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getViewCategories(request.toCategoryRequestCacheKey())
        if (cache != null) {
            return success(cache.toViewCategoriesModel())
        }
        return when (val res = torlaDexRemoteDataSource.getViewCategories(request.toCategoryRequestInfoDTOFromParams(), getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.putViewCategories(request.toCategoryRequestCacheKey(), res.data)
                success(res.data.toViewCategoriesModel())
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * The cache key and the remote request come from the same request. The remote one also needs
     * timeManager to format its dates.
     */
    override fun getManagerAggregations(request: TorlaDexManagerAggregationsRequest): Result<List<TorlaDexManagerAggregations>, ProductsSyncResult> {
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getManagerAggregations(request.toManagerAggregationsCacheKey())
        if (cache != null) {
            return success((cache.toAggregationsModels()))
        }
        return when (val res = torlaDexRemoteDataSource.getManagerAggregations(
            request.toManagerAggregationsRequest(
                timeManager
            ), getLanguage()
        )) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.putManagerAggregations(request.toManagerAggregationsCacheKey(), res.data)
                success(res.data.toAggregationsModels())
            }

            is Result.Failure -> {
                failure(ProductsSyncResult.DomainServiceError(DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())))
            }
        }
    }

    override fun findAccountTransaction(
        accountId: String,
        amount: AmountModel,
        description: String,
        date: Date
    ): TorlaDexAccountEntry? {
        return null
    }

    /**
     * Not cached, so each call goes to the remote source.
     */
    override fun getPopularDates(): Result<List<TorlaDexPopularDate>, ProductsSyncResult> {
        return when (val res = torlaDexRemoteDataSource.getPopularDates(getLanguage())) {
            is Result.Success -> success(res.data.toPopularDateModels(timeManager))
            is Result.Failure -> failure(ProductsSyncResult.DomainServiceError(DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())))
        }
    }

    /**
     * Read-through cache for the category list, which is not tied to any request parameters.
     */
    override fun getCategories(): Result<CategoriesModel, ProductsSyncResult> {
        val cache = getCategoriesCached()
        if (cache != null) {
            return success(cache.toCategoriesModel())
        }
        return when (val res = torlaDexRemoteDataSource.getCategories(getLanguage())) {
            is Result.Success -> {
                // Categories are written through updateDorsaVik, while reads go through
                // sessionData.torlaDexInfo.
                sessionLocalDataSource.updateDorsaVik { setCategoriesInSession(res.data, this) }
                success(res.data.toCategoriesModel())
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * On success the budget and products-view caches are dropped, because the info update can
     * change both. Category caches are kept.
     */
    override fun updateTorlaDexInfo(request: TorlaDexInfoRequest): Result<Unit, ProductsSyncResult> {
        return when (val res = torlaDexRemoteDataSource.updateTorlaDexInfo(request.toTorlaDexInfoRequestDTO(), getLanguage())) {
            is Result.Success -> {
                // Both clears happen before the success value is returned, so a read made right
                // after this call goes to the remote source.
                sessionLocalDataSource.sessionData.torlaDexInfo.clearBudget()
                sessionLocalDataSource.sessionData.torlaDexInfo.clearProductsView()
                success(Unit)
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * A moved transaction changes two categories at least, so all category caches are cleared
     * rather than one key.
     */
    override fun recategorize(request: RecategorizeRequestModel): Result<RecategorizeResponseModel, ProductsSyncResult> {
        return when (val res = torlaDexRemoteDataSource.recategorize(request.toRecategorizeRequestDTO(), getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearCategoryCaches()
                success(res.data.toRecategorizeResponseModel())
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Removing a bank changes products, categories, budget and aggregations, so all feature caches
     * are cleared.
     */
    override fun deleteBank(code: String): Result<Unit, ProductsSyncResult> {
        return when (val res = torlaDexRemoteDataSource.deleteBank(code, getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearAll()
                success(Unit)
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Same read-through pattern as getCategories: reads use getBudgetCached, and the remote reply
     * is written through updateDorsaVik.
     */
    override fun getBudget(): Result<TorlaDexBudgetModel, ProductsSyncResult.DomainServiceError> {
        val cache = getBudgetCached()
        if (cache != null) {
            return success(cache.toBudgetModel())
        }
        return when (val res = torlaDexRemoteDataSource.getBudget(getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.updateDorsaVik { setBudgetInSession(res.data, this) }
                success(res.data.toBudgetModel())
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Only the budget cache is cleared. The next getBudget then fetches the values saved by this
     * update.
     */
    override fun updateBudget(request: TorlaDexBudgetRequestModel): Result<Unit, ProductsSyncResult.DomainServiceError> {
        return when (val res = torlaDexRemoteDataSource.updateBudget(request.toBudgetRequestDTO(), getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearBudget()
                success(Unit)
            }

            is Result.Failure -> {
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Joins the banks step and the per-bank products step. Every BanksWithProducts is mapped to
     * the two models, and a banks failure stops the chain with that error.
     */
    private fun getProductsAndStatus(): Flow<Result<ProductsAndStatus, ProductsSyncResult>> = flow {
        getBanks().collect { value ->
            when (value) {
                is Result.Success -> emitAll(
                    collectBankProductsResponses(value.data).map { response ->
                        when (response) {
                            is Result.Success -> success(
                                ProductsAndStatus(
                                    productsModel = response.data.products.toBanksModel(),
                                    statusModel = response.data.banks.toBanksStatusModel()
                                )
                            )

                            is Result.Failure -> failure(response.error)
                        }
                    }
                )

                is Result.Failure -> emit(failure(value.error))
            }
        }
    }

    /**
     * Projection of getProductsAndStatus that keeps only the products model, with no logos filled.
     */
    private fun getProducts(): Flow<Result<ProductsModel, ProductsSyncResult>> = flow {
        getProductsAndStatus()
            .collect { value ->
                when (value) {
                    is Result.Success -> emit(
                        success(
                            value.data.productsModel
                        )
                    )

                    is Result.Failure -> emit(failure(value.error))
                }
            }
    }

    /**
     * Wrapped in flow so the own-entity check runs only when collected, and reads updatingProducts
     * at that time.
     */
    private fun onProductStatusOk(
        productsModel: ProductsModel,
        statusModel: ProductsStatusModel
    ): Flow<Result<ProductsDataModel, ProductsSyncResult>> = flow {
        emitAll(checkSantanderEntity(productsModel, statusModel, updatingProducts))
    }

    /**
     * Runs on collection: it marks the update, empties every cache so stale data is not served
     * while the bank syncs, and reports UpdatePendingError.
     */
    private fun onProductsStatusUpdating(): Flow<Result<ProductsDataModel, ProductsSyncResult>> = flow {
        updatingProducts = true
        sessionLocalDataSource.sessionData.torlaDexInfo.clearAll()
        emit(failure(ProductsSyncResult.UpdatePendingError))
    }

    /**
     * Reports emptyError and does not look at the products or status passed in.
     */
    private fun onProductsStatusError(
        productsModel: ProductsModel,
        statusModel: ProductsStatusModel
    ): Flow<Result<ProductsDataModel, ProductsSyncResult>> = flow {
        val domainServiceError = ProductsSyncResult.DomainServiceError(emptyError)
        emit(failure(domainServiceError))
    }

    // Own entity KO wins, then any non-credentials KO, then credentials-only KOs.
    private fun getProductsSyncResult(
        productsStatus: ProductsStatusModel,
        updatingProducts: Boolean,
        newProducts: ProductsModel
    ): ProductsSyncResult {
        // The own entity is the status entry whose company equals the configured categoryLabel. If
        // no entity matches, the own-entity KO case cannot apply.
        val ownEntityStatus = productsStatus.entities.find { it.company == torlaDexConfig.categoryLabel }
        val kOEntities = productsStatus.entities.filter { it.status == TorlaDexProductStatusModel.KO }
        val isOwnEntityKO = ownEntityStatus?.status == TorlaDexProductStatusModel.KO
        // KO entities are split by the literal message "credentials". Entities with any other
        // message count as sync errors.
        val hasSyncErrors = kOEntities.any { it.message != "credentials" }
        val hasCredentialsErrors = kOEntities.any { it.message == "credentials" }
        return when {
            // Example: entities [own: KO, other: OK] give DomainServiceError. [own: OK, X: KO
            // "credentials"] gives CredentialsError and keeps the caches.
            isOwnEntityKO -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearAll()
                ProductsSyncResult.DomainServiceError(emptyError)
            }

            // Any non-credentials KO clears the caches even if credentials KOs are also present,
            // because the synced data may be incomplete.
            hasSyncErrors -> {
                sessionLocalDataSource.sessionData.torlaDexInfo.clearAll()
                ProductsSyncResult.SyncError(
                    products = newProducts,
                    productsStatus = productsStatus
                )
            }

            // Only credentials KOs are left here, and caches are kept: the data already synced is
            // still served.
            hasCredentialsErrors -> {
                ProductsSyncResult.CredentialsError(
                    products = newProducts,
                    productsStatus = productsStatus
                )
            }

            // No KO at all: the result depends only on whether an UPDATING status was seen earlier
            // on this instance.
            updatingProducts -> ProductsSyncResult.UpdateError(
                products = newProducts,
                productsStatus = productsStatus
            )

            else -> ProductsSyncResult.CheckEntitiesOkError(
                products = newProducts,
                productsStatus = productsStatus
            )
        }
    }

    /**
     * Emits exactly one failure holding the result of getProductsSyncResult. updatingProducts is
     * passed as a parameter, so the value read at collection time is used.
     */
    private fun checkSantanderEntity(
        products: ProductsModel,
        productsStatus: ProductsStatusModel,
        updatingProducts: Boolean
    ): Flow<Result<ProductsDataModel, ProductsSyncResult>> = flow {
        emit(failure(getProductsSyncResult(productsStatus, updatingProducts, products)))
    }

    private fun getBankProducts(banksRes: TorlaDexBanksDTO): Flow<List<Result<TorlaDexBankProductsDataDTO, ErrorResponse>>> {
        // flatMapMerge collects the per-bank flows at the same time, so replies can finish in any
        // order. Each one is a single blocking remote call inside its own flow.
        return banksRes.banks.asFlow().flatMapMerge { bankDto ->
            flow {
                emit(torlaDexRemoteDataSource.getBankProducts(bankDto, getLanguage()))
            }
        }.flatten()
    }

    /**
     * Keeps only the successful per-bank replies. A bank whose products call failed is left out
     * silently and does not fail the chain.
     */
    private fun collectBankProductsResponses(
        banksRes: TorlaDexBanksDTO
    ): Flow<Result<BanksWithProducts, ProductsSyncResult>> = flow {
        getBankProducts(banksRes).collect { responses ->
            val products = responses.mapNotNull { response ->
                when (response) {
                    is Result.Success -> response.data
                    is Result.Failure -> null
                }
            }
            // Each list received from getBankProducts gives one emission, always wrapped as
            // success, even when every bank failed and the products list is empty.
            emit(success(BanksWithProducts(banksRes, products)))
        }
    }

    /**
     * Fetches the page that follows the cached data for this key, stores it merged with the cache,
     * and returns only the newly fetched page.
     */
    private fun getCategoryTransactionsRemote(
        request: CategoryTransactionsRequestModel
    ): Result<TorlaDexCategoryTransactionsList, ProductsSyncResult.DomainServiceError> {
        val dto = request.toTransactionsRequestDTO(timeManager)
        // Read again here because the cursor depends on what is cached now, not on the offset the
        // caller passed.
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getCategoryTransactions(request.toTransactionsCacheKey())
        // The next page starts after the last cached transaction ("NEXT;<date>;<id>")
        val nextKey = if (cache != null) {
            val cacheList = cache.toTransactionsModel(timeManager, getBankProductsMap())
            // An empty cached list gives a null cursor, the same as having no cache, so the remote
            // source starts from the beginning.
            if (cacheList.data.isNotEmpty()) {
                val dateFormat = timeManager.instanceDateFormat(YYYYMMDD)
                // The last mapped item is the oldest one, because saveTransactionsPage keeps the
                // list sorted newest first.
                val date = dateFormat.format(cacheList.data.last().date.time)
                val id = cacheList.data.last().transactionId
                "$NEXT_TRANSACTIONS_DATE_KEY$date$NEXT_TRANSACTIONS_KEY_SEPARATOR$id"
            } else {
                null
            }
        } else {
            null
        }
        val pageSize = NEXT_TRANSACTIONS_PAGE_SIZE
        return when (val res = torlaDexRemoteDataSource.getCategoryTransactions(dto, nextKey, pageSize, getLanguage())) {
            is Result.Success -> {
                // Stored under the same key that getCategoryTransactions reads, so the next call
                // with a larger offset can be served from the merged list.
                saveTransactionsPage(request.toTransactionsCacheKey(), res.data, request.offset)
                // The reply is mapped before it is merged, so callers receive this page alone, for
                // example 20 items, and not the whole cached list.
                success(res.data.toTransactionsModel(timeManager, getBankProductsMap()))
            }

            is Result.Failure -> {
                failure(ProductsSyncResult.DomainServiceError(DomainError(res.error.statusCode.toString(), res.error.description.orEmpty())))
            }
        }
    }

    /**
     * Changes the products in place and returns the same instance. Each product of the own-entity
     * bank gets a card image URL, and products of other banks have the field set to null.
     */
    private fun fillProductLogos(
        productsModel: ProductsModel
    ): ProductsModel {
        productsModel.products.forEach { bank ->
            bank.products.forEach { product ->
                product.imageAbsoluteUrl = if (bank.company == torlaDexConfig.categoryLabel) {
                    // The product's cardNumber is treated as a virtual PAN to find the local card,
                    // and that card's productCode picks the image.
                    getProductLogoUrl(product.cardNumber)
                } else {
                    null
                }
            }
        }
        return productsModel
    }

    /**
     * Read from SettingsStore on each call, so a change in config applies to the next request.
     */
    private fun isScaPfmEnabled(): Boolean = staticAppConfig.getBoolean(ENABLED_SCA_PFM_TRANSACTIONS)

    private fun getProductLogoUrl(cardNumber: CharSequence): String? {
        val card = cardLocalDataSource.findCardByVirtualPan(cardNumber.toString())
        // Always asks for the NORMAL image size.
        return productLogoProvider.getCardImageUrl(card.productCode, CardImageSizeModel.NORMAL)
    }

    /**
     * Built fresh on each remote call, so a change of app language applies to the next request.
     */
    private fun getLanguage(): Language {
        return Language.create(languageRepository.appLanguage)
    }


    /**
     * A cached banks reply is emitted and the flow ends at once. Otherwise the remote result is
     * emitted.
     */
    private fun getBanks(): Flow<Result<TorlaDexBanksDTO, ProductsSyncResult>> = flow {
        getBanksCached()?.let { emit(success(it)); return@flow }
        when (val res = torlaDexRemoteDataSource.getBanks(false, getLanguage())) {
            is Result.Success -> emit(success(res.data))
            is Result.Failure -> {
                // A failed banks call clears every feature cache before the error is emitted, so
                // no products or categories for the old bank list remain.
                sessionLocalDataSource.sessionData.torlaDexInfo.clearAll()
                emit(
                    failure(
                        ProductsSyncResult.DomainServiceError(
                            DomainError(
                                res.error.statusCode.toString(),
                                res.error.description.orEmpty()
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Both ends are needed. A missing end gives null, while a present but unparsable one throws
     * ParseException out to getDateRanges' caller.
     */
    private fun parseDateRange(startDate: String?, endDate: String?): DateRangeModel? {
        if (startDate == null || endDate == null) return null
        val start = timeManager.parseDate(startDate, YYYYMMDD) ?: throw ParseException("Invalid date", 0)
        val end = timeManager.parseDate(endDate, YYYYMMDD) ?: throw ParseException("Invalid date", 0)
        return DateRangeModel(fromDate = start, toDate = end)
    }

    /**
     * Map from the session cache, used when transactions are mapped to models. When it is empty,
     * the mapping gets no product data.
     */
    private fun getBankProductsMap(): Map<String, TorlaDexBankProductsDataDTO> {
        return sessionLocalDataSource.sessionData.torlaDexInfo.getBankProductsMap()
    }

    private fun getProductsViewCached(): TorlaDexProductsViewDTO? {
        return sessionLocalDataSource.sessionData.torlaDexInfo.getProductsView()
    }

    /**
     * Serves the cached products view, or fetches it and stores it through updateDorsaVik. On
     * failure the products-view cache is cleared and the error is mapped to DomainServiceError.
     */
    private fun getProductsVisibility(): Flow<Result<TorlaDexProductsViewDTO, ProductsSyncResult>> = flow {
        getProductsViewCached()?.let { emit(success(it)); return@flow }
        val result = when (val res = torlaDexRemoteDataSource.getProductsView(getLanguage())) {
            is Result.Success -> {
                sessionLocalDataSource.updateDorsaVik { torlaDexInfo.setProductsView(res.data) }
                success(res.data)
            }
            is Result.Failure -> failure(res.error)
        }
        // The first when only keeps the raw reply or error. Mapping the error and clearing the
        // cache happen here.
        when (result) {
            is Result.Success -> emit(success(result.data))
            is Result.Failure -> {
                val e = result.error
                sessionLocalDataSource.sessionData.torlaDexInfo.clearProductsView()
                emit(failure(ProductsSyncResult.DomainServiceError(DomainError(e.statusCode.toString(), e.description.orEmpty()))))
            }
        }
    }

    private fun getBanksCached(): TorlaDexBanksDTO? {
        return sessionLocalDataSource.sessionData.torlaDexInfo.getBanks()
    }

    /**
     * Merges a fetched page into the cache for key, based on the offset the caller asked for.
     */
    private fun saveTransactionsPage(
        key: String,
        transactionsDTO: TorlaDexCategoryTransactionsResponseDTO,
        offset: Int
    ) {
        val cache = sessionLocalDataSource.sessionData.torlaDexInfo.getCategoryTransactions(key)
        if (cache != null) {
            // Offset 0 means a fresh first page, so it replaces whatever was cached, totals
            // included.
            if (offset == 0) {
                sessionLocalDataSource.sessionData.torlaDexInfo.putCategoryTransactions(key, transactionsDTO)
            } else {
                val cacheSize = cache.list?.size ?: 0
                // Example: cache 40, offset 20: the page is already covered, so nothing is written
                // and the cache is not changed.
                if (offset < cacheSize) return
                // Example: cache 20, offset 20, page 20: the stored list becomes the 40 items
                // sorted newest first. Totals stay those of the cache, not those of the new reply.
                sessionLocalDataSource.sessionData.torlaDexInfo.putCategoryTransactions(
                    key,
                    TorlaDexCategoryTransactionsResponseDTO(
                        transactionsTotal = cache.transactionsTotal,
                        amountTotal = cache.amountTotal,
                        list = mutableListOf<TorlaDexCategoryTransactionDTO>().apply {
                            cache.list?.let { addAll(it) }
                            transactionsDTO.list?.let { addAll(it) }
                            // Sorting by date keeps the last item the oldest, which the cursor in
                            // getCategoryTransactionsRemote relies on. Items with equal dates are
                            // not reordered further.
                            if (this.size > 1) this.sortWith(compareByDescending { it.date })
                        }
                    )
                )
            }
        } else {
            // With no cache, the page is stored as it is, whatever the offset.
            sessionLocalDataSource.sessionData.torlaDexInfo.putCategoryTransactions(key, transactionsDTO)
        }
    }

    private fun getCategoriesCached(): TorlaDexCategoriesDTO? {
        return sessionLocalDataSource.sessionData.torlaDexInfo.getCategories()
    }

    private fun getBudgetCached(): TorlaDexBudgetDTO? {
        return sessionLocalDataSource.sessionData.torlaDexInfo.getBudget()
    }

    /**
     * Writes into the PolandDorsaVikData given to the updateDorsaVik block, not into sessionData
     * directly.
     */
    private fun setCategoriesInSession(dto: TorlaDexCategoriesDTO, data: PolandDorsaVikData) {
        data.torlaDexInfo.setCategories(dto)
    }

    /**
     * Used inside updateDorsaVik in getBudget, the same way setCategoriesInSession is used.
     */
    private fun setBudgetInSession(dto: TorlaDexBudgetDTO, data: PolandDorsaVikData) {
        data.torlaDexInfo.setBudget(dto)
    }
}
