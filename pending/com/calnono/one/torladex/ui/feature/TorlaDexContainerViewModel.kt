package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import app.config.SettingsStore
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewAnalysisTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesStyleUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.GetTransactionToRecategorizeUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.calnono.one.torladex.ui.wrapper.TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import torladex.talvador.TalvadorConfig
import healthmodel.TorlaDexCategory
import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import healthui.UiFinancialHealthCategory
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import products.sync.ProductsSyncResult
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = androidx.lifecycle.ViewModel::class, scope = AppScope::class)
class TorlaDexContainerViewModel(
    getTorlaDexProductsDataUseCase: GetTorlaDexUseCase,
    checkTorlaDexProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    getTorlaDexCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    getTorlaDexCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    checkTorlaDexScaStateUseCase: CheckTorlaDexScaStateUseCase,
    getTorlaDexCategoriesStyleUseCase: GetTorlaDexCategoriesStyleUseCase,
    setTorlaDexSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
    setTorlaDexDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    getTorlaDexAccessTypeUseCase: GetAccessTypeUseCase,
    getTransactionToRecategorizeUseCase: GetTransactionToRecategorizeUseCase,
    getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
    torlaDexConfig: TalvadorConfig,
    coreConfig: CurrencyFormatOptions,
    staticAppConfig: SettingsStore,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val torlaDexUseCase = getTorlaDexProductsDataUseCase
    private val checkProductsStatusUseCase = checkTorlaDexProductsStatusUseCase
    private val getCategoriesInfoUseCase = getTorlaDexCategoriesInfoUseCase
    private val getCategoryTransactionsUseCase = getTorlaDexCategoryTransactionsUseCase
    private val checkScaStateUseCase = checkTorlaDexScaStateUseCase
    private val categoriesStyleUseCase = getTorlaDexCategoriesStyleUseCase
    private val setSelectedAccountTransactionUseCase =
        setTorlaDexSelectedAccountTransactionUseCase
    private val setDorreMexUseCase = setTorlaDexDorreMexUseCase
    private val accessTypeUseCase = getTorlaDexAccessTypeUseCase
    private val getTransactionToRecategorizeUseCase = getTransactionToRecategorizeUseCase
    private val getBudgetUseCase = getTorlaDexBudgetUseCase
    private val torlaDexRepository = torlaDexConfig
    private val configRepository = coreConfig
    private val detailViewModelDelegate = staticAppConfig
    private val containerViewModelDelegate = sharedDataInterface

    /**
     * Rendezvous channel: each send suspends until a collector receives it, and receiveAsFlow
     * hands each event to only one collector, so events are not replayed to later collectors.
     */
    private val events = Channel<Event>()
    val eventsFlow = events.receiveAsFlow()

    private val loadState = MutableStateFlow<LoadState>(LoadState.IdleState)
    val eventFlow = loadState.asStateFlow()

    private val otpState = MutableStateFlow<OtpState>(OtpState.Idle)
    val scaEventFlow = otpState.asStateFlow()

    private var startDate: Calendar? = null
    private var selectedDate: Calendar? = null
    private var endDate: Calendar? = null
    private var categories: List<TorlaDexCategory>? = null
    private var budgetCategories: List<UiFinancialHealthCategory>? = null
    private var coroutineScope: CoroutineScope? = null
    private var job: Job? = null
    private var analysisType: TorlaDexViewAnalysisTypeModel? = null
    private var infoType: TorlaDexInfoTypeModel? = null
    private var tempViewType: TorlaDexViewTempTypeModel? = null
    private var secondaryInfoType: TorlaDexInfoTypeModel? = null

    var infoWrapper: TorlaDexInfoWrapper? by StoredValueDelegate()

    /**
     * The result is stored on the wrapper before any event is sent. If infoWrapper is null, no
     * result is stored, but the event is still sent for every case except CheckEntitiesOkError.
     */
    private suspend fun handleSyncError(error: ProductsSyncResult) {
        val currentState = infoWrapper
        currentState?.productsSyncResult = error

        when (error) {
            is ProductsSyncResult.ProductStatusError -> sendErrorAndReloadCategories(
                Event.ErrorEvent.ProductStatusErrorEvent(
                    error.productsResponse,
                    error.categoriesResponse
                )
            )

            is ProductsSyncResult.CredentialsError -> {
                // The last update time becomes the new start date, so reloaded data begins where
                // the last successful sync ended. A missing status or date keeps the previous
                // start date.
                error.productsStatus?.lastUpdate?.let { date ->
                    infoWrapper?.startDate = Calendar.getInstance().apply { time = date }
                }
                sendErrorAndReloadCategories(Event.ErrorEvent.ReloadError, error.products, error.productsStatus)
            }

            is ProductsSyncResult.SyncError -> {
                error.productsStatus?.lastUpdate?.let { date ->
                    infoWrapper?.startDate = Calendar.getInstance().apply { time = date }
                }
                sendErrorAndReloadCategories(Event.ErrorEvent.TransactionsError, error.products, error.productsStatus)
            }

            is ProductsSyncResult.UpdateError -> {
                error.productsStatus?.lastUpdate?.let { date ->
                    infoWrapper?.startDate = Calendar.getInstance().apply { time = date }
                }
                sendErrorAndReloadCategories(Event.ErrorEvent.ProductsTimeout, error.products, error.productsStatus)
            }

            is ProductsSyncResult.DomainServiceError -> sendErrorAndReloadCategories(Event.ErrorEvent.Dismissed)
            // Dismissed and ConnectionError only emit the event; the overload below skips the
            // reload for these two.
            ProductsSyncResult.UpdatePendingError -> sendErrorAndReloadCategories(Event.ErrorEvent.ConnectionError)
            is ProductsSyncResult.CheckEntitiesOkError -> {
                // Only stores the returned products and status. No event is sent and nothing is
                // reloaded.
                error.products?.let { products ->
                    infoWrapper?.accounts = products
                }
                error.productsStatus?.let { productsStatus ->
                    infoWrapper?.productsData = productsStatus
                }
            }

            else -> {}
        }
    }

    private fun updateProductsState(productsModel: ProductsDataModel) {
        // Without a wrapper the update is dropped entirely, including the sync-result reset.
        val currentState = infoWrapper ?: return
        currentState.productsData = productsModel.productStatus
        // A successful update clears any earlier sync error.
        currentState.productsSyncResult = null
        productsModel.productStatus?.lastUpdate?.let { date ->
            currentState.startDate = Calendar.getInstance().apply { time = date }
        }

        // This must run before the assignment below replaces accounts, or the previous selection
        // would be lost. Products are matched by company, then by id. New products with no match
        // keep their own flag.
        currentState.accounts?.let { currentProductsData ->
            for (company in productsModel.products.companies) {
                for (account in company.accountList) {
                    val existingAccount =
                        currentProductsData.companies.find { it.company == company.company }
                            ?.accountList?.firstOrNull { it.id == account.id }
                    // Keep selection state if account already existed
                    existingAccount?.let { account.isSelected = it.isSelected }
                }
                for (card in company.cardList) {
                    val existingCard =
                        currentProductsData.companies.find { it.company == company.company }
                            ?.cardList?.firstOrNull { it.id == card.id }
                    existingCard?.let { card.selected = it.selected }
                }
            }
        }
        // The new model object replaces the old one, carrying the selection flags copied above.
        currentState.accounts = productsModel.products
    }

    private suspend fun sendErrorAndReloadCategories(
        error: Event.ErrorEvent.ProductStatusErrorEvent
    ) {
        // With no wrapper, neither the products, the categories nor the error event are delivered.
        val currentState = infoWrapper ?: return
        currentState.accounts = error.productsResponse
        // Categories returned with the error are sent directly, which avoids another load. Only
        // when they are absent are they reloaded. The error event always comes after the
        // categories.
        error.categoriesResponse?.let { events.send(Event.CategoryInfoOk(it)) }
            ?: loadTorlaDexInfo()
        events.send(error)
    }

    private suspend fun sendErrorAndReloadCategories(
        error: Event.ErrorEvent,
        newProductsModel: ProductsModel? = null,
        newProductsStatus: ProductsStatusModel? = null
    ) {
        // Null arguments leave the stored accounts and status unchanged.
        newProductsModel?.let { infoWrapper?.accounts = it }
        newProductsStatus?.let { infoWrapper?.productsData = it }
        // Unlike the overload above, the error is sent before the reload starts.
        events.send(error)
        if (error !is Event.ErrorEvent.Dismissed && error !is Event.ErrorEvent.ConnectionError) {
            loadTorlaDexInfo()
        }
    }

    companion object
}
