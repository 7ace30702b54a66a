/*
 * Drives a TorlaDex container screen by loading products, budget, category styles, category info
 * and paged category transactions through injected use cases, turning their outcomes into one-shot
 * Event values on a channel and progress into LoadState and OtpState state flows. The shared
 * mutable state lives in infoWrapper, which most methods read and update in place and which most
 * of them treat as a precondition, doing nothing when it is null. Product sync failures go through
 * handleSyncError and the sendErrorAndReloadCategories overloads, which write fresh accounts and
 * status into the wrapper before sending an error event and, for most error kinds, reloading info.
 * Transaction requests share one job, so a new request cancels the running one, and period changes
 * run in a tracked coroutine that the next change cancels. restoreFromInfoWrapper saves wrapper
 * values into private fields, and buildInfoWrapper later builds a new wrapper from them.
 */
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
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import torladex.talvador.TalvadorConfig
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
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
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.type.access.AccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sysafen.CategoryTransactionsModel
import app.core.result.Result2 as Result
import eu.pelravex.vas.categories.Category
import torladex.chart.createOthersCategory
import com.calnono.one.domain.error.GlobalErrorType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import requests.financialHealthSummaryRequestObject
import mapper.buildSummaryRequest
import app.core.result.Result2
import kotlinx.coroutines.flow.StateFlow
import products.sync.ProductsState
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import sysafen.CategoriesResponse
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import mapper.buildCategoryItems
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import request.buildSummaryRequestWithDefaults
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import app.torladex.transactions.TransactionDetailsItem
import app.pl.model.DomainError

/**
 * Registered as a ViewModel multibinding in AppScope; SafeFlowUseCaseDelegate is implemented by
 * delegation, so every bare or receiver-style safePrepare call in this class resolves to the
 * injected safeFlowUseCaseDelegate.
 */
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

    /**
     * Private aliases of the constructor parameters; the class body works with these names, not
     * with the parameter names.
     */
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
    /**
     * Holds the TalvadorConfig; getTorlaDexInfo reads its isNotificationEnabled and
     * getAvailableStartMonth calls its getOldestMonth.
     */
    private val torlaDexRepository = torlaDexConfig
    /**
     * Holds the CurrencyFormatOptions; its currencyModel is passed to every buildCategoryItems
     * call in checkCategorySummaryData.
     */
    private val configRepository = coreConfig
    /**
     * Holds the SettingsStore; getTorlaDexBudget reads its isNotificationEnabled to decide whether
     * the budget is requested.
     */
    private val detailViewModelDelegate = staticAppConfig
    private val containerViewModelDelegate = sharedDataInterface

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until
     * some receiver takes the event, and each event reaches one receiver only.
     */
    private val events = Channel<Event>()
    /**
     * receiveAsFlow shares the channel among collectors, so two collectors split the events
     * between them instead of both seeing each one.
     */
    val eventsFlow = events.receiveAsFlow()

    /**
     * Progress of the products, transactions, next-page and category loads; as a StateFlow it
     * holds only the latest value and skips emitting a value equal to the current one.
     */
    private val loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val eventFlow = loadState.asStateFlow()

    /**
     * OTP/SCA state set by checkTorlaDexScaState, checkScaChallengeState and resetScaState.
     */
    private val otpState = MutableStateFlow<OtpState>(OtpState.Idle)
    val scaEventFlow = otpState.asStateFlow()

    /**
     * Saved by restoreFromInfoWrapper from getStartOfMonth and handed back to setStartOfMonth by
     * buildInfoWrapper.
     */
    private var startDate: Calendar? = null
    /**
     * Holds the wrapper's getEndOfMonth value and goes back through setEndOfMonth.
     */
    private var selectedDate: Calendar? = null
    /**
     * Holds the wrapper's getToCalendar value and goes back through setToCalendar.
     */
    private var endDate: Calendar? = null
    /**
     * Saved category list, restored through setCategories.
     */
    private var categories: List<TorlaDexCategory>? = null
    /**
     * Saved getSortings value, restored through setSortings.
     */
    private var budgetCategories: List<UiFinancialHealthCategory>? = null
    // Scope of the running period change; cancelled before the next one starts
    private var coroutineScope: CoroutineScope? = null
    /**
     * The running category transactions request; getTorlaDexCategoryTransactions and its next-page
     * variant cancel it before storing a new one, and cancelPeriodJobs and onCleared cancel it
     * too.
     */
    private var job: Job? = null
    /**
     * These four view types follow the same save-and-rebuild cycle as the dates above; a null
     * value leaves the matching setter uncalled in buildInfoWrapper.
     */
    private var analysisType: TorlaDexViewAnalysisTypeModel? = null
    private var infoType: TorlaDexInfoTypeModel? = null
    private var tempViewType: TorlaDexViewTempTypeModel? = null
    private var secondaryInfoType: TorlaDexInfoTypeModel? = null

    /**
     * Shared screen state read and changed in place by most methods; its storage is handled by
     * StoredValueDelegate, and a null value makes most wrapper-based operations return without
     * effect.
     */
    var infoWrapper: TorlaDexInfoWrapper? by StoredValueDelegate()

    /**
     * Records the sync result on the wrapper, then turns each result kind into an error event
     * through sendErrorAndReloadCategories. CheckEntitiesOKError stores only the products and
     * status it carries and sends no event, and kinds not listed here are ignored after being
     * recorded.
     */
    private suspend fun handleSyncError(error: ProductsSyncResult) {
        val currentState = infoWrapper
        // Stored before any branch runs; updateProductsState clears it again after a successful
        // products load.
        currentState?.productsSyncResult = error

        // The ProductStatusError branch passes a ProductStatusErrorEvent alone, so Kotlin picks
        // the more specific single-parameter overload below, while every other branch uses the
        // general overload with optional products and status.
        when (error) {
            is ProductsSyncResult.ProductStatusError -> sendErrorAndReloadCategories(
                Event.ErrorEvent.ProductStatusErrorEvent(
                    error.productsResponse,
                    error.categoriesResponse
                )
            )

            is ProductsSyncResult.CredentialsError -> {
                // For credentials, sync and update errors the period start is moved to the last
                // update time of the products status; with no status or no lastUpdate the start
                // date stays as it was.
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
            // UpdatePendingError is matched by value, not with is, because it is used here as a
            // single object.
            ProductsSyncResult.UpdatePendingError -> sendErrorAndReloadCategories(Event.ErrorEvent.ConnectionError)
            is ProductsSyncResult.CheckEntitiesOKError -> {
                // Each part is written only when present, so a null products or status keeps the
                // wrapper's current value.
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

    /**
     * Replaces the wrapper's products and status with a fresh load while keeping the user's
     * selections. Accounts and cards are matched first by company, then by id; for example, if
     * company A previously had account 7 selected, the new account 7 under A is marked selected,
     * while a new account 9 keeps the flag it came with.
     */
    private fun updateProductsState(productsModel: ProductsDataModel) {
        // Nothing is updated, not even productsData, when there is no wrapper.
        val currentState = infoWrapper ?: return
        currentState.productsData = productsModel.productStatus
        // A successful load clears any sync error recorded by handleSyncError.
        currentState.productsSyncResult = null
        productsModel.productStatus?.lastUpdate?.let { date ->
            currentState.startDate = Calendar.getInstance().apply { time = date }
        }

        // The merge has to run before the assignment at the end, because it looks up the old list;
        // when there was no old list the new products are taken as they come.
        currentState.accounts?.let { currentProductsData ->
            for (company in productsModel.products.companies) {
                for (account in company.accountList) {
                    val existingAccount =
                        currentProductsData.companies.find { it.company == company.company }
                            ?.accountList?.firstOrNull { it.id == account.id }
                    // Keep selection state if account already existed
                    existingAccount?.let { account.isSelected = it.isSelected }
                }
                // Cards carry their flag in selected rather than isSelected, but are merged the
                // same way.
                for (card in company.cardList) {
                    val existingCard =
                        currentProductsData.companies.find { it.company == company.company }
                            ?.cardList?.firstOrNull { it.id == card.id }
                    existingCard?.let { card.selected = it.selected }
                }
            }
        }
        currentState.accounts = productsModel.products
    }

    /**
     * Stores the products carried by the error, then either publishes the categories it also
     * carries or, when it has none, reloads the info; the error event is sent last, so collectors
     * see the categories before the error. With no wrapper nothing is sent at all.
     */
    private suspend fun sendErrorAndReloadCategories(
        error: Event.ErrorEvent.ProductStatusErrorEvent
    ) {
        val currentState = infoWrapper ?: return
        currentState.accounts = error.productsResponse
        // send returns Unit, which is not null, so the elvis branch runs only when
        // categoriesResponse itself is null.
        error.categoriesResponse?.let { events.send(Event.CategoryInfoOk(it)) }
            ?: loadTorlaDexInfo()
        events.send(error)
    }

    /**
     * Writes the optional new products and status into the wrapper, sends the error, then reloads
     * the info unless the error is Dismissed or ConnectionError. Because the channel is
     * rendezvous, the reload starts only after a receiver has taken the error event.
     */
    private suspend fun sendErrorAndReloadCategories(
        error: Event.ErrorEvent,
        newProductsModel: ProductsModel? = null,
        newProductsStatus: ProductsStatusModel? = null
    ) {
        newProductsModel?.let { infoWrapper?.accounts = it }
        newProductsStatus?.let { infoWrapper?.productsData = it }
        events.send(error)
        // For example ReloadError, TransactionsError and ProductsTimeout trigger loadTorlaDexInfo,
        // while Dismissed and ConnectionError stop after the event.
        if (error !is Event.ErrorEvent.Dismissed && error !is Event.ErrorEvent.ConnectionError) {
            loadTorlaDexInfo()
        }
    }

    /**
     * Builds the account input from the clicked transaction's total, description and date, runs
     * the account use case, and sends Back for each value the returned flow emits. The three empty
     * lambdas sit where other safePrepare calls pass their error handlers, so no event is sent
     * from them.
     */
    private fun executeSetTorlaDexSelectedAccountTransactionUseCase(productNumber: String,
        selectedTransaction: CategoryTransactionsModel) {
        val input = SetTorlaDexSelectedAccountTransactionUseCase.AccountTransactionInput(
            productNumber = productNumber,
            accountAmount = selectedTransaction.total,
            accountConcept = selectedTransaction.description,
            accountDate = selectedTransaction.date
        )
        safePrepare(
            setSelectedAccountTransactionUseCase,
            input,
            {},
            {},
            {}
        ).onEach {
            events.send(Event.Back)
        }.launchIn(viewModelScope)
    }

    /**
     * Same flow as the account variant but with the card use case and CardTransactionInput, ending
     * in Back for each emitted value.
     */
    private fun executeSetTorlaDexDorreMexUseCase(cardNumber: String,
        selectedTransaction: CategoryTransactionsModel) {
        val input = SetTorlaDexDorreMexUseCase.CardTransactionInput(
            productNumber = cardNumber,
            cardAmount = selectedTransaction.total,
            cardConcept = selectedTransaction.description,
            cardDate = selectedTransaction.date
        )
        safePrepare(
            setDorreMexUseCase,
            input,
            {},
            {},
            {}
        ).onEach {
            events.send(Event.Back)
        }.launchIn(viewModelScope)
    }

    /**
     * On success the AccessType travels inside InitializationCompleted, so collectors can tell a
     * failure by its null accessType.
     */
    private fun getAccessType() {
        // Every failure still completes the initialization, only without an access type
        safePrepare(
            accessTypeUseCase,
            { events.send(Event.InitializationCompleted()) },
            { events.send(Event.InitializationCompleted()) },
            { events.send(Event.InitializationCompleted()) }
        ).onEach { accessType: AccessType ->
            events.send(Event.InitializationCompleted(accessType))
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the budget only when the SettingsStore notification flag is on. isBalanceCompleted
     * ends up false after a successful load and true after a failure; only the success path sends
     * Initialize, while the failure sends a BudgetErrorEvent carrying the mapped domain error.
     */
    fun getTorlaDexBudget() {
        if (detailViewModelDelegate.isNotificationEnabled) {
            safePrepare(getBudgetUseCase).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        infoWrapper?.setBalanceData(result.data)
                        infoWrapper?.isBalanceCompleted = false
                        events.send(Event.Initialize)
                    }
                    is Result.Failure -> {
                        infoWrapper?.isBalanceCompleted = true
                        events.send(Event.ErrorEvent.BudgetErrorEvent(result.error.mapToDomain()))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // The budget is skipped and the initialization goes on directly
            viewModelScope.launch {
                events.send(Event.Initialize)
            }
        }
    }

    /**
     * Loads the category styles, stores them with an Otros entry guaranteed, and sends Next; a
     * failure result sends CategoriesStyleError.Dismissed. onStart marks categories as loading and
     * catch switches to IdleCategories only when the upstream flow throws.
     */
    fun getTorlaDexCategoriesStyle(otherTitle: String) {
        categoriesStyleUseCase.safePrepare(
            { events.send(Event.ErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
            { events.send(Event.ErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
            { events.send(Event.ErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) }
        ).onStart { loadState.emit(LoadState.LoadingCategories) }
            .catch { loadState.emit(LoadState.IdleCategories) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // otherTitle becomes the title of the added category when the list has
                        // none with code Otros.
                        infoWrapper?.setCategories(result.data.categories.withOthers(otherTitle))
                        events.send(Event.Next)
                    }
                    is Result.Failure -> {
                        events.send(Event.CategoriesStyleError.Dismissed)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Returns the list unchanged when any category has code Otros, otherwise a new list with
     * createOthersCategory(otherTitle) appended; for example codes [A, B] become [A, B,
     * Otros-entry], while [A, Otros] stay as they are.
     */
    private fun List<Category>.withOthers(otherTitle: String): List<Category> {
        val hasOthers = this.any { it.code == "Otros" }
        return if (hasOthers) {
            this
        } else {
            val others = createOthersCategory(otherTitle)
            this + others
        }
    }

    /**
     * Starts the first page of category transactions, with offset 0 passed to
     * financialHealthSummaryRequestObject and requestTypeModel as the accounts. Every result goes
     * to handleCategoryTransactions together with the wrapper captured at call time. With no
     * wrapper the previous job is still cancelled but no new one starts.
     */
    fun getTorlaDexCategoryTransactions(requestTypeModel: List<TorlaDexInfoRequestTypeModel>?) {

        // Only one category transactions load runs at a time.
        job?.cancel()

        infoWrapper?.let {
            job = safePrepare(
                getCategoryTransactionsUseCase,
                it.financialHealthSummaryRequestObject(0, accounts = requestTypeModel),
                onError = { events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
                onAccessManagerError = { events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
                onConnectionTimeoutError = { events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) },
            ).onStart {
                loadState.emit(LoadState.LoadingTransactions)
            }.onEach { result ->
                handleCategoryTransactions(result, it)
            }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Loads the next page with an offset equal to the number of transactions already held; for
     * example 20 loaded items give offset 20, and no list gives 0. The previous job is cancelled
     * before the null check, so a call without a wrapper still stops a running request.
     */
    fun getTorlaDexCategoryTransactionsNextPage(requestTypeModel: List<TorlaDexInfoRequestTypeModel>?) {
        // Drop any page request still running before asking for the next one
        job?.cancel()
        val wrapper = infoWrapper ?: return
        val offset = wrapper.transactionList?.data?.size ?: 0
        job = getCategoryTransactionsUseCase.safePrepare(
            params = wrapper.buildSummaryRequest(offset, requestTypeModel),
            onGenericError = { events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
            onUnauthorized = { events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
            onNetworkError = { events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) }
        ).onStart {
            loadState.emit(LoadState.LoadingNextTransactionsPage)
        }.catch {
            loadState.emit(LoadState.IdleNextTransactionsPage)
        }.onEach { result ->
            handleCategoryTransactionsNextPage(wrapper, result)
        }.launchIn(viewModelScope)
    }

    /**
     * Same budget step as getTorlaDexBudget but gated by the TalvadorConfig flag, and a successful
     * or skipped budget sends Retry right after Initialize. A failure sends only the budget error,
     * neither Initialize nor Retry.
     */
    fun getTorlaDexInfo() {
        if (torlaDexRepository.isNotificationEnabled) {
            getBudgetUseCase.safePrepare()
                .onEach { result ->
                    if (result is Result2.Success) {
                        infoWrapper?.balanceData = result.data
                        infoWrapper?.balanceCompleted = false
                        events.send(Event.Initialize)
                        events.send(Event.Retry)
                    }
                    if (result is Result2.Failure) {
                        infoWrapper?.balanceCompleted = true
                        events.send(
                            Event.ErrorEvent.BudgetErrorEvent(result.error.domainError)
                        )
                    }
                }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                events.send(Event.Initialize)
                events.send(Event.Retry)
            }
        }
    }

    /**
     * The same state as eventFlow; the declared StateFlow type gives callers read-only access.
     */
    val screenStateFlow: StateFlow<LoadState> = loadState

    /**
     * The wrapper is rebuilt from the saved values before the access type request starts.
     */
    fun refresh() {
        buildInfoWrapper()
        getAccessType()
    }

    // Rebuilds the info wrapper from the values saved by restoreFromInfoWrapper().
    fun buildInfoWrapper() {
        TorlaDexInfoWrapper().apply {
            analysisType?.let { setAnalysisType(it) }
            infoType?.let { setInfoType(it) }
            tempViewType?.let { setViewTempType(it) }
            secondaryInfoType?.let { setIncomeExpensesTab(it) }
            startDate?.let { setStartOfMonth(it) }
            endDate?.let { setToCalendar(it) }
            selectedDate?.let { setEndOfMonth(it) }
            categories?.let { setCategories(it) }
            budgetCategories?.let { setSortings(it) }
        }.let {
            infoWrapper = it
        }

    }

    // Keeps the current wrapper values so the wrapper can be rebuilt later.
    fun restoreFromInfoWrapper() {
        infoWrapper?.run {
            analysisType = getAnalysisType()
            infoType = getInfoType()
            tempViewType = getViewTempType()
            secondaryInfoType = getSelectedInfoType()
            startDate = getStartOfMonth()
            selectedDate = getEndOfMonth()
            endDate = getToCalendar()
            categories = getCategoriesList()
            budgetCategories = getSortings()
        }
    }

    /**
     * Hands out the channel itself; anything received through it is taken from the same queue that
     * eventsFlow collectors read.
     */
    fun getEventChannel(): Channel<Event> = events

    /**
     * Launches setAccessTypeExecute on the products status use case with Unit; no result is
     * collected here.
     */
    private fun getAccessType() {
        viewModelScope.launch {
            checkProductsStatusUseCase.setAccessTypeExecute(Unit)
        }
    }

    /**
     * Maps a sync result to a single event and sends it. For the SCA required, wrong OTP and
     * invalid OTP user cases the products are stored in the wrapper first, so the wrapper already
     * holds the new status when the event arrives.
     */
    private suspend fun processProductsSync(productSync: ProductsSyncResult) {
        events.send(
            when (productSync) {
                is RequiredPinError -> {
                    ShowPinRequired
                }
                is LinkAccountError -> {
                    Event.ShowLinkAccountError
                }
                is SCARequiredError -> {
                    updateProducts(productSync.products)
                    ShowOtpRequired(productSync.accounts)
                }

                is SCAWrongOtpError -> {
                    updateProducts(productSync.products)
                    ShowWrongOtpError(productSync.products)
                }
                is SCAInvalidOtpUserError -> {
                    updateProducts(productSync.products)
                    ShowWrongOtpError(productSync.products)
                }

                is ProductsSyncResult.UpdatePendingError -> {
                    GoSettingsSync
                }
                is ProductsSyncResult.UpdateOccurredError -> {
                    Event.Dismiss
                }
            }
        )
    }

    /**
     * Stores only the status taken from the products model; does nothing without a wrapper.
     */
    private fun updateProducts(products: ProductsDataModel) {
        infoWrapper?.setProductsData(products.getProductsStatus())
    }

    /**
     * If the wrapper already holds an SCA state it is handed to the use case; otherwise the use
     * case flow is collected, and for each response the challenge type is mapped and the response
     * stored as the aux limit change. Without a wrapper the coroutine ends at once.
     */
    private fun getScaState() {
        viewModelScope.launch {
            infoWrapper?.let { infoWrapper ->
                val scaState = infoWrapper.getScaState()
                if (scaState != null) {
                    checkScaStateUseCase.setScaStateExecute(scaState)
                } else {
                    checkScaStateUseCase.onExecute().collect { response ->
                        checkScaChallengeState(challengeState = response.type)
                        infoWrapper.setAuxLimitChange(response)
                    }
                }
            }
        }
    }

    /**
     * Maps the challenge type to an SCA state, stores it, and emits the matching OTP state last.
     * Several types share SCA_WRONG_OTP; Idle and a blocked phone map to SCA_DEACTIVATED and
     * success to SCA_STATE_UNDEFINED.
     */
    private suspend fun checkScaChallengeState(challengeState: ScaChallengeStateType) {
        val scaState = when (challengeState) {
            is ScaChallengeStateType.SCARequiredError -> {
                SCA_REQUIRED
            }
            is ScaChallengeStateType.SCAWrongOtpError -> {
                SCA_WRONG_OTP
            }
            is ScaChallengeStateType.SCASelectedContactError -> {
                SCA_NEW_CHALLENGE_REQUIRED
            }
            is ScaChallengeStateType.SCANoOTPError -> {
                SCA_NO_OTP_WARNING
            }
            is ScaChallengeStateType.SCAInvalidOtpUserError,
            ScaChallengeStateType.SCANoReiterativeOtpError,
            is ScaChallengeStateType.SCANoReiterativeOtpUserError -> {
                SCA_WRONG_OTP
            }
            is ScaChallengeStateType.Idle,
            is ScaChallengeStateType.SCAPhoneBlockedError -> {
                SCA_DEACTIVATED
            }
            is ScaChallengeStateType.SCASuccess -> SCA_STATE_UNDEFINED
        }
        infoWrapper?.setScaState(scaState)
        // For example SCAInvalidOtpUserError maps to SCA_WRONG_OTP, so its challenge model is also
        // stored through setPinActivated; SCARequiredError does not reach this step.
        if (scaState == StateMachineManager.ScaState.SCA_WRONG_OTP) {
            infoWrapper?.setPinActivated(challengeState.challengeModel)
        }
        otpState.emit(challengeState.mapToOtpState())
    }

    /**
     * Wraps the date in an RxJava Observable; getOldestMonth runs inside map, so it is called only
     * when a subscriber subscribes.
     */
    fun getAvailableStartMonth(currentDate: Calendar): Observable<Calendar>? {
        return Observable.just(currentDate).map { calendar ->
            torlaDexRepository.getOldestMonth(calendar)
        }
    }

    /**
     * Reports the tab change with its month only for EXPENSES and INCOMES; other tab values are
     * ignored.
     */
    fun uploadSelectedTab(tab: TorlaDexInfoTypeModel, month: Calendar) {
        when (tab) {
            TorlaDexInfoTypeModel.EXPENSES -> {
                analytics.setExpensesTab(month)
            }
            TorlaDexInfoTypeModel.INCOMES -> {
                analytics.setIncomesTab(month)
            }
            else -> {
            }
        }
    }

    /**
     * Clears the grouped transactions and product category before requesting products, so stale
     * data is gone while loading. The error handlers reset the indicator to IdleProducts before
     * sending their global error. Without a wrapper nothing is cleared or requested.
     */
    fun getTorlaDexProductsData() {
        infoWrapper?.let { infoState ->
            infoState.setGroupedTransactions(null)
            infoState.setProductCategory(null)
            safePrepare(
                useCase = torlaDexUseCase,
                onGlobalError = {
                    loadState.emit(LoadState.IdleProducts)
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
                },
                onSessionExpired = {
                    loadState.emit(LoadState.IdleProducts)
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
                },
                onNetworkError = {
                    loadState.emit(LoadState.IdleProducts)
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
                }
            ).onStart {
                loadState.emit(LoadState.LoadingProducts)
            }.onEach { result ->
                    when (result) {
                        is Result2.Success -> {
                            updateProducts(result.data)
                            // The first true branch wins: empty counts send CategoriesError even
                            // when products exist, a non-empty status list sends Dismiss, and
                            // otherwise no event is sent.
                            when {
                                infoState.isEmptyCounts() -> {
                                    events.send(Event.ErrorEvent.CategoriesError)
                                }
                                result.data.getProducts().getProductsStatus().isNotEmpty() -> {
                                    events.send(Event.Dismiss)
                                }
                            }
                        }
                        is Result2.Failure -> {
                            // A ProductsState error carries products and status, which are copied
                            // into the wrapper before the sync result is handled.
                            when (val productSync =
                                result.error) {
                                is ProductsState -> {
                                    infoState.setAccounts(productSync.products)
                                    infoState.setProductsData(productSync.productsStatus)
                                }
                                else -> {}
                            }
                            // For UpdatePendingError the indicator is left at LoadingProducts
                            // while processProductsSync sends GoSettingsSync.
                            if (result.error !is ProductsSyncResult.UpdatePendingError) {
                                loadState.emit(LoadState.IdleProducts)
                            }
                            processProductsSync(result.error)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns the OTP state to Idle; emit is a suspend function, hence the launch.
     */
    fun resetScaState() {
        viewModelScope.launch {
            otpState.emit(OtpState.Idle)
        }
    }

    /**
     * Sets the state directly without a coroutine; setting the current value again doesn't notify
     * collectors.
     */
    fun setState(state: LoadState) {
        loadState.value = state
    }

    /**
     * Routes the click by product type: accounts go to the selected-account use case and credit
     * cards to the card use case, both ending with Back once their flow emits.
     */
    fun onTransactionClicked(productNumber: String?, transaction: CategoryTransactionsModel) {
        when (transaction.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                executeSetTorlaDexSelectedAccountTransactionUseCase(
                    productNumber,
                    transaction
                )
            }

            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                executeSetTorlaDexDorreMexUseCase(
                    productNumber,
                    transaction
                )
            }
        }
    }

    /**
     * Stops the running transaction request and the pending period change; coroutineScope is the
     * launched coroutine's own scope, so cancelling it stops that coroutine without touching
     * viewModelScope.
     */
    fun cancelPeriodJobs() {
        job?.cancel()
        coroutineScope?.cancel()
    }

    /**
     * Cancels the transaction job and period coroutine when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        coroutineScope?.cancel()
    }

    /**
     * Debounces period changes: each call cancels the pending one and waits PERIOD_CHANGE_DELAY_MS
     * before reloading. For example, three calls 100 ms apart cancel the first two during their
     * delay, and only the last reloads, 500 ms after it was made.
     */
    fun changePeriod() {
        coroutineScope?.cancel()

        viewModelScope.launch {
            // this is the launched coroutine's scope, so storing it lets the next call cancel just
            // this coroutine.
            coroutineScope = this
            delay(PERIOD_CHANGE_DELAY_MS)
            loadTorlaDexInfo()
        }
    }

    /**
     * Reloads at once but still cancels a pending delayed change, so an earlier changePeriod can't
     * reload after this one.
     */
    fun changePeriodWithoutDelay() {
        coroutineScope?.cancel()

        viewModelScope.launch {
            coroutineScope = this
            loadTorlaDexInfo()
        }
    }

    /**
     * Builds category items for SPENT, PAID and INCOME from the response, using the budget
     * categories from balanceData or an empty list. The scope bar goes to SPENT when no card is
     * active and to PAID when at least one is; for example, with showBudgetCategoriesScopeBar
     * true, 0 active cards give SPENT true and PAID false, and 2 give the reverse. INCOME gets no
     * budget and no scope bar.
     */
    fun checkCategorySummaryData(
        viewCategoriesModel: CategoriesResponse,
        showBudgetCategoriesScopeBar: Boolean
    ) {
        viewModelScope.launch {
            infoWrapper?.let { infoWrapper ->
                val categoriesBudget = infoWrapper.balanceData?.categories ?: emptyList()

                infoWrapper.categoriesList?.let { categoriesModel ->
                    infoWrapper.groupedTransactions = mapOf(
                        TorlaDexInfoTypeModel.SPENT to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.SPENT,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            categoriesBudget,
                            infoWrapper.countActiveCards() == 0 && showBudgetCategoriesScopeBar,
                            configRepository.currencyModel
                        ),
                        TorlaDexInfoTypeModel.PAID to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.PAID,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            categoriesBudget,
                            infoWrapper.countActiveCards() > 0 && showBudgetCategoriesScopeBar,
                            configRepository.currencyModel
                        ),
                        TorlaDexInfoTypeModel.INCOME to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.INCOME,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            emptyList(),
                            false,
                            configRepository.currencyModel
                        )
                    )
                } ?: run {
                    // Without a category list the grouped items are cleared.
                    infoWrapper.groupedTransactions = null
                }

                // Reload is sent only when both the category list and transactionsByType exist;
                // every other case, including a missing wrapper, sends ErrorEvent.Dismissed.
                if (infoWrapper.categoriesList != null) {
                    if (infoWrapper.transactionsByType != null) {
                        events.send(Event.Reload)
                    } else {
                        events.send(Event.ErrorEvent.Dismissed)
                    }
                } else {
                    events.send(Event.ErrorEvent.Dismissed)
                }
            } ?: events.send(Event.ErrorEvent.Dismissed)
        }
    }

    /**
     * Time in milliseconds that changePeriod waits before reloading.
     */
    companion object {
        const val PERIOD_CHANGE_DELAY_MS = 500L
    }

    /**
     * Checks the status of the financial health products and publishes the outcome
     * as actions and events.
     */
    fun checkTorlaDexProductsStatus() {
        // Does nothing when infoWrapper or its accounts is null: no CheckSync action is
        // emitted and no request starts. Each call launches a separate collection in
        // viewModelScope, so repeated calls run side by side until the ViewModel is cleared.
        infoWrapper?.let { info ->
            info.accounts?.let { accountList ->
                checkProductsStatusUseCase.safePrepare(
                    ProductsDataModel(
                        accounts = accountList,
                        oldProducts = info.productsData,
                    ),
                    networkErrorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) },
                    unauthorizedErrorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
                    errorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
                )
                    .onStart { actions.emit(Action.CheckSync) }
                    // Only failures of the upstream flow are caught here, not those of onEach.
                    .catch { actions.emit(Action.SetTorlaDexError) }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> result.data.let { dataModel ->
                                setProductsData(dataModel)
                                // An empty products list stores the data but sends no Dismiss.
                                if (dataModel.products.items.isNotEmpty()) {
                                    events.send(Event.Dismiss)
                                }
                            }

                            is Result.Failure -> handleErrorProductsSync(result.error)
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Checks the SCA state and loads the category transactions when no SCA applies
     */
    fun checkTorlaDexScaState(requestTypeModel: List<TorlaDexInfoRequestTypeModel>) {
        // Asks for the SCA state using the number of loaded transactions as offset, 0 when there
        // are none. NOT_APPLY resets the OTP state and loads the transactions; TEMPORARY_LOCK and
        // REQUEST_OTP only set the OTP state, so no transactions load in those cases. Without a
        // wrapper nothing is requested.
        infoWrapper?.let {
            checkScaStateUseCase.safePrepare(
                it.buildSummaryRequestWithDefaults(
                    it.transactionList?.data?.size
                        ?: 0,
                    requestTypeModel
                ),
                onGenericError = {
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
                },
                onUnauthorized = {
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
                },
                onNetworkFailure = {
                    events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
                }
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        when (result.data) {
                            TorlaDexScaModel.NOT_APPLY -> {
                                otpState.emit(OtpState.Idle)
                                loadCategoryTransactions(requestTypeModel)
                            }

                            TorlaDexScaModel.TEMPORARY_LOCK -> {
                                otpState.emit(OtpState.TemporaryLock)
                            }

                            TorlaDexScaModel.REQUEST_OTP -> {
                                otpState.emit(OtpState.RequestOtp)
                            }
                        }
                    }
                    is Result.Failure -> {
                        // The when holds only else, so every failure, whatever its type, sends
                        // Sca.Error.
                        when (result.error) {

                            else -> {
                                events.send(Event.Sca.Error)
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Starts syncProducts with the wrapper's product category; nothing happens when the wrapper or
     * its product category is null.
     */
    fun emitTorlaDexError() {
        viewModelScope.launch {
            infoWrapper?.productCategory?.let {
                syncProducts(it)
            }
        }
    }


    /**
     * Fetches the transaction to recategorize. When one exists it becomes the wrapper's
     * selectedTransaction and Login is sent; when none exists, or the generic error handler runs,
     * InitializationCompleted is sent, so initialization goes on as if nothing was pending.
     * Without a wrapper nothing is requested.
     */
    fun getCachedTransaction() {
        val currentState = infoWrapper ?: return
        getTransactionToRecategorizeUseCase.safePrepare(
            onError = {
                events.send(Event.InitializationCompleted())
            },
            onUnauthorizedError = {
                events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
            },
            onUnknownHostError = {
                events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
            },
        ).onEach { transaction ->
            transaction?.let {
                // The category is matched by code in the wrapper's list; when none matches,
                // findOtherCategory supplies the category.
                val selectedCat = currentState.categoriesList?.firstOrNull { category ->
                    category.code == it.categoryCode
                }
                // The subcategory is searched only inside the matched category, so it is null when
                // the category fell back to findOtherCategory. With no match the icon chain is
                // null and toString() gives the text "null" for uri.
                currentState.selectedTransaction = TransactionDetailsItem(
                    id = it.id,
                    description = it.description,
                    productType = it.productType,
                    total = it.total,
                    parentAccountId = currentState.getProductIdentifier(it.parentId, it.productType),
                    parentAccountName = currentState.findProductLabel(it.parentId, it.productType),
                    uri = selectedCat?.styleItem?.iconId.toString(),
                    null,
                    category = selectedCat ?: currentState.findOtherCategory(),
                    subCategory = selectedCat?.subcategories?.firstOrNull { subCategory ->
                        subCategory.code == it.subcategoryCode
                    },
                    "transactionModel.processedDate",
                    "transactionModel.date",
                    "",
                    false,
                    parentId = it.parentId,
                    "",
                    type = it.type,
                    pendingChildren = it.hasPendingChildren,
                    childrenMovements = it.childrenMovements,
                    null,
                    enableSubcategories = true,
                    extraInfo = "",
                    isChild = it.isChild,
                )
                events.send(Event.Login)
            } ?: run {
                events.send(Event.InitializationCompleted())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads category info for the given request; success sends CategoryInfoOk with the response
     * and a failure result sends ErrorEvent.Dismissed. catch only handles exceptions from the
     * upstream flow, switching to IdleCategories.
     */
    fun getCategoriesInfo(torlaDexInfoRequest: TorlaDexInfoRequest) {
        getCategoriesInfoUseCase.safePrepare(
            input = torlaDexInfoRequest,
            onError = {
                events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
            },
            onUnauthorizedError = {
                events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
            },
            onUnknownHostError = {
                events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
            },
        ).onStart {
            loadState.emit(LoadState.LoadingCategories)
        }.catch {
            loadState.emit(LoadState.IdleCategories)
        }.onEach {
            when (it) {
                is Result.Success -> {
                    events.send(Event.CategoryInfoOk(it.data))
                }

                is Result.Failure -> {
                    events.send(Event.ErrorEvent.Dismissed)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * One-shot signals sent through the rendezvous channel; the data classes carry payloads, and
     * the ErrorEvent subtypes decide in sendErrorAndReloadCategories whether a reload follows.
     */
    sealed interface Event {
        object Initialize : Event
        object Reload : Event
        object Retry : Event
        object Dismiss : Event
        object NavigateBack : Event
        object Login : Event
        object Exit : Event
        object OpenHelp : Event
        object ShowLinkAccountError : Event
        data class CategoryInfoOk(val categories: CategoriesResponse) : Event
        data class GlobalErrorEvent(val error: GlobalErrorType) : Event
        /**
         * accessType is null when the access type could not be loaded or was not requested, as in
         * getCachedTransaction.
         */
        data class InitializationCompleted(
            val accessType: AccessType? = null
        ) : Event
        object Next : Event
        object Back : Event
        sealed interface ErrorEvent : Event {
            object Dismissed : ErrorEvent
            /**
             * domainError is private, so outside code can't read it, though it still takes part in
             * equals and toString.
             */
            data class BudgetErrorEvent(private val domainError: DomainError) : ErrorEvent
            object ReloadError : ErrorEvent
            object CategoriesError : ErrorEvent
            /**
             * categoriesResponse, when present, is published instead of reloading the info.
             */
            data class ProductStatusErrorEvent(
                val productsResponse: ProductsModel,
                val categoriesResponse: CategoriesResponse? = null
            ) : ErrorEvent

            object TransactionsError : ErrorEvent
            object ProductsTimeout : ErrorEvent
            object ConnectionError :
                ErrorEvent
        }
    }

    /**
     * Idle means no OTP step is pending; RequestOtp and TemporaryLock come from the SCA check.
     */
    sealed interface OtpState {
        data object Idle : OtpState
        data object RequestOtp : OtpState
        data object TemporaryLock : OtpState
    }

    /**
     * Mostly Loading/Idle pairs for products, transactions, the next transactions page and
     * categories, plus a LoadingSca state.
     */
    sealed interface LoadState {
        data object Idle : LoadState
        data object IdleProducts : LoadState
        data object LoadingProducts : LoadState
        data object LoadingSca : LoadState
        data object IdleTransactions : LoadState
        data object LoadingTransactions : LoadState
        data object IdleNextTransactionsPage : LoadState
        data object LoadingNextTransactionsPage : LoadState
        data object LoadingCategories : LoadState
        data object IdleCategories : LoadState
    }

    companion object {
        const val PERIOD_CHANGE_DELAY_MS = 500L
    }
}
