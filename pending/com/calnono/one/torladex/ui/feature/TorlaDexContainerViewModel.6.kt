package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import injection.config.AppScope
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewAnalysisTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.calnono.one.torladex.ui.wrapper.TorlaDexInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import budget.FinancialHealthCategoryModel
import healthdata.FinancialHealthCategory
import sysafen.ProductsDataModel
import repository.FinancialHealthRepository
import app.config.SettingsStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import products.sync.ProductsState
import products.sync.ProductsSyncResult
import java.util.Calendar

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: FinancialHealthRepository,
    private val analytics: SettingsStore
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as loading so the first frame shows progress before any data request finishes.
     */
    private val initialState = MutableStateFlow<LoadState>(LoadState.LoadingProducts)
    private val scaInitialState = MutableStateFlow<OtpState>(OtpState.Idle)
    val screenStateFlow: StateFlow<LoadState> = initialState
    val scaEventFlow: StateFlow<OtpState> = scaInitialState
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var selectedDate: Calendar? = null
    private var categories: List<FinancialHealthCategory>? = null
    private var budgetCategories: List<FinancialHealthCategoryModel>? = null
    private var analysisType: TorlaDexViewAnalysisTypeModel? = null
    private var infoType: TorlaDexInfoTypeModel? = null
    private var tempViewType: TorlaDexViewTempTypeModel? = null
    private var secondaryInfoType: TorlaDexInfoTypeModel? = null
    var infoWrapper: TorlaDexInfoWrapper? by infoState()
    /**
     * Buffered so events sent before the screen collects are queued rather than dropped; send
     * suspends once the buffer is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    /**
     * The wrapper is rebuilt before the access type is requested, so later results update the new
     * wrapper, not the old one.
     */
    fun refresh() {
        buildInfoWrapper()
        getAccessType()
    }

    // Rebuilds the info wrapper from the values saved by restoreFromInfoWrapper().
    fun buildInfoWrapper() {
        // Only values saved by restoreFromInfoWrapper() are copied; null ones keep the new
        // wrapper's defaults. Products data, accounts and SCA state are not saved, so they are not
        // carried over.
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
        // With no wrapper, the previously saved values are kept unchanged.
        infoWrapper?.run {
            analysisType = getAnalysisType()
            infoType = getInfoType()
            tempViewType = getViewTempType()
            secondaryInfoType = getSelectedInfoType()
            // The pairing must mirror buildInfoWrapper(): getEndOfMonth() feeds selectedDate and
            // getToCalendar() feeds endDate. Swapping either side alone crosses the two dates on
            // rebuild.
            startDate = getStartOfMonth()
            selectedDate = getEndOfMonth()
            endDate = getToCalendar()
            categories = getCategoriesList()
            budgetCategories = getSortings()
        }
    }

    fun getEventChannel(): Channel<Event> = eventChannel

    private fun getAccessType() {
        viewModelScope.launch {
            checkProductsStatusUseCase.setAccessTypeExecute(Unit)
        }
    }

    /**
     * Exactly one event is sent per sync result. SCA results update the wrapper's products before
     * their event, so handlers see the fresh data.
     */
    private suspend fun processProductsSync(productSync: ProductsSyncResult) {
        eventChannel.send(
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

    private fun updateProducts(products: ProductsDataModel) {
        infoWrapper?.setProductsData(products.getProductsStatus())
    }

    private fun getScaState() {
        viewModelScope.launch {
            infoWrapper?.let { infoWrapper ->
                val scaState = infoWrapper.getScaState()
                // A stored state is replayed as is; the use case is queried only when the wrapper
                // holds none.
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
        // Any challenge mapped to SCA_WRONG_OTP also marks the PIN state, including the
        // invalid-user and non-reiterative cases.
        if (scaState == StateMachineManager.ScaState.SCA_WRONG_OTP) {
            infoWrapper?.setPinActivated(challengeState.challengeModel)
        }
        // Emitted after the wrapper is updated, so observers of scaEventFlow read the new SCA
        // state.
        scaInitialState.emit(challengeState.mapToOtpState())
    }

    fun getAvailableStartMonth(currentDate: Calendar): Observable<Calendar>? {
        return Observable.just(currentDate).map { calendar ->
            torlaDexRepository.getOldestMonth(calendar)
        }
    }

    /**
     * Only the expenses and incomes tabs are reported; any other tab is ignored.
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

    fun getTorlaDexProductsData() {
        // Does nothing while no wrapper exists; buildInfoWrapper() must have run first.
        infoWrapper?.let { infoState ->
            infoState.setGroupedTransactions(null)
            infoState.setProductCategory(null)
            safePrepare(
                useCase = torlaDexUseCase,
                onGlobalError = {
                    initialState.emit(LoadState.IdleProducts)
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
                },
                onSessionExpired = {
                    initialState.emit(LoadState.IdleProducts)
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
                },
                onNetworkError = {
                    initialState.emit(LoadState.IdleProducts)
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
                }
            ).onStart {
                // Runs on each new collection, so every call shows loading again even if a load is
                // already in progress.
                initialState.emit(LoadState.LoadingProducts)
            }.onEach { result ->
                    when (result) {
                        is Result2.Success -> {
                            // Products are stored before isEmptyCounts() is checked.
                            updateProducts(result.data)
                            // An empty-counts wrapper takes precedence over dismissal. If neither
                            // branch matches, no event is sent.
                            when {
                                infoState.isEmptyCounts() -> {
                                    eventChannel.send(Event.ErrorEvent.CategoriesError)
                                }
                                result.data.getProducts().getProductsStatus().isNotEmpty() -> {
                                    eventChannel.send(Event.Dismiss)
                                }
                            }
                        }
                        is Result2.Failure -> {
                            // A ProductsState failure still carries account and status data, so it
                            // is stored in the wrapper before the failure event goes out.
                            when (val productSync =
                                result.error) {
                                is ProductsState -> {
                                    infoState.setAccounts(productSync.products)
                                    infoState.setProductsData(productSync.productsStatus)
                                }
                                else -> {}
                            }
                            // UpdatePendingError deliberately leaves the screen in its loading
                            // state while GoSettingsSync is sent; every other failure returns it
                            // to IdleProducts first.
                            if (result.error !is ProductsSyncResult.UpdatePendingError) {
                                initialState.emit(LoadState.IdleProducts)
                            }
                            processProductsSync(result.error)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun resetScaState() {
        viewModelScope.launch {
            scaInitialState.emit(OtpState.Idle)
        }
    }

    /**
     * Sets the value directly, without a coroutine, so the new state is visible as soon as this
     * returns.
     */
    fun setState(state: LoadState) {
        initialState.value = state
    }

    sealed interface LoadState {
        object LoadingProducts : LoadState
        object IdleProducts : LoadState
        object LoadingSca : LoadState
    }

    sealed interface Event {
        data class GlobalErrorEvent(val error: GlobalErrorType) : Event
        object OpenHelp : Event
        object ShowLinkAccountError : Event
        object Dismiss : Event
        /**
         * dismiss tells the screen whether to close after showing the error; CategoriesError keeps
         * it open.
         */
        sealed class ErrorEvent(val dismiss: Boolean): Event {
            object CategoriesError : ErrorEvent(dismiss = false)
        }
    }

    sealed interface OtpState {
        object Idle: OtpState
    }

    companion object
}
