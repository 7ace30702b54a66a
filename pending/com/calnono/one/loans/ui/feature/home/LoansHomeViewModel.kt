/*
 * Runs the loans home screen. It loads the user's loans into a carousel and tracks the selected
 * loan. For that loan it fetches home options, a paged and filterable transaction list, the next
 * unpaid instalment, the amortization plan and the visibility of a Euribor review message. Lasting
 * screen state goes out through several StateFlows, and one-shot navigation and error events go
 * through a Channel read as a flow. Control runs from init or a StartedEvent into loadCarousel, or
 * from setSelectedLoan. Both set loans and selectedLoan and then call getLoanDetail and reloadAll,
 * and every fetch reads selectedLoan, so it must be set first.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.events6.StartedEvent
import result.DataResult
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.loan.LoanDetailAmortizationPlanModel
import app.loan.transactions.LoanTransactionDateItem
import app.loan.transactions.LoanTransactionItem
import app.loan.transactions.LoanTransactionRowItem
import app.loan.transactions.LoanTransactionSeparatorItem
import app.loan.transactions.LoanTransactionYearItem
import instalment.LoanAmortizationPlanInstalment
import app.loans.amortization.SelraZoPlanInstalments
import loan.carousel.LoanCarouselItem
import loan.detail.decorator.LoanCarouselDecorator
import loan.filter.LoanFilter as BraraTec
import loan.model.LoanModel
import loan.LoanStatusData
import loan.model.LoanSubType
import loan.model2.LoanTransactionModel
import loan.transactions.ui.LoanTransactionLabels
import zl.navigation.categories.DorviVan
import filteritems.FilterEntry
import filteritems.FilterLabel
import filteritems.ListItem
import filter.AmountFilter
import filter.TextFilter
import filter2.TransactionFilter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import com.calnono.one.loans.domain.usecase.detail.GetTier2LoanDetailUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.home.CheckOverdueAmountDialogUseCase
import com.calnono.one.loans.domain.usecase.home.CloseLoansHomeNextEuriborReviewMessageUseCase
import com.calnono.one.loans.domain.usecase.home.GetSelraZoPlanInstalmentsUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanDetailAmortizationPlanUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanHomeOptionsUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanListUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanSubTypeUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoansHomeNextEuriborReviewMessageVisibilityUseCase
import com.calnono.one.loans.domain.usecase.home.StoreOverdueAmountDialogShownUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedSelraZoPlanInstalmentUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanUseCase
import com.calnono.one.loans.domain.usecase.transaction.GetLoanTransactionsListUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Registered as a ViewModel multibinding in AppScope. safePrepare, the discreet-mode calls and the
 * error manager used below come from the two interfaces delegated to the injected instances, not
 * from code in this class.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LoansHomeViewModel(
    private val getLoanHomeOptionsUseCase: GetLoanHomeOptionsUseCase,
    private val getLoanListUseCase: GetLoanListUseCase,
    private val getLoanDetailUseCase: GetTier2LoanDetailUseCase,
    private val getLoanTransactionsListUseCase: GetLoanTransactionsListUseCase,
    private val setBraraTecUseCase: SetBraraTecUseCase,
    private val storeSelectedLoanUseCase: StoreSelectedLoanUseCase,
    private val storeSelectedLoanTransactionUseCase: StoreSelectedLoanTransactionUseCase,
    private val checkOverdueAmountDialogUseCase: CheckOverdueAmountDialogUseCase,
    private val storeOverdueAmountDialogShownUseCase: StoreOverdueAmountDialogShownUseCase,
    private val getLoanDetailAmortizationPlanUseCase: GetLoanDetailAmortizationPlanUseCase,
    private val getSelraZoPlanInstalmentsUseCase: GetSelraZoPlanInstalmentsUseCase,
    private val storeSelectedSelraZoPlanInstalmentUseCase:
        StoreSelectedSelraZoPlanInstalmentUseCase,
    private val cymeTo: LoanCarouselDecorator,
    private val stringLoader: LocalizedStrings,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getLoanSubTypeUseCase: GetLoanSubTypeUseCase,
    loansConfig: TransactionFilter,
    coreEventBus: CoreEventBus,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val closeLoansHomeNextEuriborReviewMessageUseCase: CloseLoansHomeNextEuriborReviewMessageUseCase,
    private val getLoansHomeNextEuriborReviewMessageVisibilityUseCase:
        GetLoansHomeNextEuriborReviewMessageVisibilityUseCase,
    private val staticAppConfig: SettingsStore,
    private val sharedDataInterface: Store,
    private val staticFeatureFlags: FeatureFlagReader,
) : ViewModel(), LoanTransactionLabels,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate,
    StoreHolder {

    // Backed by Delegates.notNull, so reading it before the first amortization plan result arrives
    // throws IllegalStateException.
    internal var loanDetailAmortizationPlan: LoanDetailAmortizationPlanModel by Delegates.notNull()

    // Sub type of the selected loan that title and subtitle use. It is null until the detail fetch
    // or the sub-type fallback in getLoanDetail writes it, or a cached carousel detail supplies
    // it.
    var loanDetail: LoanSubType? = null
    // Filled only by loadCarousel. setSelectedLoan indexes into it, so calling that before the
    // first loan list arrives throws UninitializedPropertyAccessException.
    lateinit var loans: List<LoanModel>
    private var navigationOptions: List<NavigationOption>? = null
    // Set by loadCarousel and by setSelectedLoan. Every fetch in reloadAll and selectedLoanAlias
    // read it without an initialization check.
    private lateinit var selectedLoan: LoanModel

    // Starts as Loading. After that, only the two transaction fetches and their error handlers
    // change it.
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    private val carouselState = MutableStateFlow<CarouselState?>(null)
    val carouselStateFlow: StateFlow<CarouselState?> = carouselState.asStateFlow()

    private val optionsState = MutableStateFlow<OptionState?>(null)
    val optionsStateFlow: StateFlow<OptionState?> = optionsState.asStateFlow()

    private val upcomingPaymentState = MutableStateFlow<UpcomingPaymentData?>(null)
    val upcomingPaymentStateFlow: StateFlow<UpcomingPaymentData?> = upcomingPaymentState.asStateFlow()

    private val nextEuriborReviewState = MutableStateFlow<NextEuriborReviewData?>(null)
    val nextEuriborReviewStateFlow: StateFlow<NextEuriborReviewData?> = nextEuriborReviewState.asStateFlow()

    private val nextEuriborReviewVisible = MutableStateFlow(false)
    val nextEuriborReviewVisibleFlow: StateFlow<Boolean> = nextEuriborReviewVisible

    // A rendezvous Channel, so each send suspends until a collector takes the event. receiveAsFlow
    // hands each event to one collector only, so an event is not replayed to a later one.
    private val eventChannel = Channel<LoanEvent>()
    val eventsFlow = eventChannel.receiveAsFlow()

    init {
        // Hands loadCarousel to the discreet-mode delegate together with the hidden-items flag
        // from the injected transaction filter config.
        loadDiscreetMode(::loadCarousel, loansConfig.isHiddenShown)
        // Every StartedEvent on the shared bus reloads the whole carousel, and with it all of the
        // selected loan's data, for as long as viewModelScope lives.
        coreEventBus
            .sharedEventFlow.filterIsInstance<StartedEvent>().onEach {
                loadCarousel()
            }.launchIn(this.viewModelScope)
    }

    // Exposes the injected shared Store to StoreHolder callers.
    override fun getStore(): Store = sharedDataInterface

    // Selects the loan at a carousel index, which must be within loans. Example: with three loans,
    // position 2 picks loans[2]. The loan becomes selectedLoan only after the store use case
    // emits. Then its detail is fetched, using a cached detail if the carousel item has one, and
    // every per-loan fetch is rerun.
    fun setSelectedLoan(position: Int) {
        // This changes a var inside the current CarouselState instance. The StateFlow value stays
        // the same object, so collectors of carouselStateFlow get no new emission from this line.
        carouselState.value?.selectedPosition = position
        val loan = loans[position]

        storeSelectedLoanUseCase.safePrepare(loan).onEach {
            selectedLoan = loan
            val enableDiscreetMode = isDiscreetModeEnabled()
            getLoanDetail(selectedLoan, enableDiscreetMode)
            reloadAll()
        }.launchIn(this.viewModelScope)
    }

    // Stores the plan for later reads and also publishes it with the loan alias. The alias is read
    // when the result arrives, so it reflects whatever loan is selected at that moment.
    private fun getLoanDetailAmortizationPlan() {
        getLoanDetailAmortizationPlanUseCase.safePrepare(selectedLoan).onEach {
            loanDetailAmortizationPlan = it
            nextEuriborReviewState.emit(
                NextEuriborReviewData(alias = selectedLoan.alias, data = it)
            )
        }.launchIn(this.viewModelScope)
    }

    // Forwards each visibility value for the selected loan straight into nextEuriborReviewVisible.
    private fun getLoansHomeNextEuriborReviewMessageVisibility() =
        getLoansHomeNextEuriborReviewMessageVisibilityUseCase.safePrepare(
            selectedLoan,
        ).onEach { visible ->
            nextEuriborReviewVisible.emit(visible)
        }.launchIn(this.viewModelScope)

    // Loads the first transaction page, which is why the pagination argument is null. It shows
    // Loading on start. An empty success becomes Empty with the filter kept, and a non-empty one
    // becomes Transactions. A Failure result or a generic error ends in Empty(null) or Idle, and
    // also sends LoanError. The returned Job lets callers cancel the load.
    fun getLoanTransactions(): Job =
        getLoanTransactionsListUseCase.safePrepare(
            null,
            onGenericError = {
                uiState.value = UiState.Idle
                eventChannel.send(LoanEvent.LoanError)
            }
        )
            .onStart {
                uiState.value = UiState.Loading
            }
            .onEach { dataResult ->
                if (dataResult is DataResult.Success) {
                    // Empty keeps the response's filter so that onFilterSelected and title can
                    // still act on active filters when nothing matched.
                    uiState.value = if (dataResult.data.loanTransactions.isEmpty()) {
                        UiState.Empty(dataResult.data.filter)
                    } else {
                        UiState.Transactions(
                            transactions = mapTransactionsToItems(
                                dataResult.data.loanTransactions,
                                dataResult.data.filter
                            ),
                            paginationModel = dataResult.data.paginationModel,
                            filter = dataResult.data.filter,
                        )
                    }
                }
                if (dataResult is DataResult.Failure) {
                    // With a null filter, onFilterSelected ignores filter taps and title falls
                    // back to the sub-type text.
                    uiState.value = UiState.Empty(null)
                    eventChannel.send(LoanEvent.LoanError)
                }
            }.launchIn(this.viewModelScope)

    // Fetches the page after the given pagination model. On success the state is replaced by
    // Transactions built only from this response's transactions and pagination. Errors go to the
    // global error manager as GENERIC_ERROR instead of through the event channel.
    private fun getMoreLoanTransactions(paginationModel: PaginationModel) =
        getLoanTransactionsListUseCase.safePrepare(
            paginationModel,
            onGenericError = {
                uiState.value = UiState.Idle
                globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
            }
        )
            .onStart {
                // While the state is LoadingMore, loadMoreTransactionsIfNeeded finds no
                // Transactions state and does nothing, so a second page request cannot start
                // during this one.
                uiState.value = UiState.LoadingMore
            }
            .onEach { dataResult ->
                if (dataResult is DataResult.Success) {
                    uiState.value = UiState.Transactions(
                        transactions = mapTransactionsToItems(
                            dataResult.data.loanTransactions,
                            dataResult.data.filter
                        ),
                        paginationModel = dataResult.data.paginationModel,
                        filter = dataResult.data.filter,
                    )
                }
                if (dataResult is DataResult.Failure) {
                    uiState.value = UiState.Idle
                    globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
                }
            }.launchIn(this.viewModelScope)

    // Builds the flat list the transaction screen renders. Transactions are sorted newest first
    // and grouped by operationDate into an insertion-ordered map, so groups stay in descending
    // date order. Each group gets a date header, its rows and a separator. A year header and a
    // separator come before a group whose year differs from the previous group's, and the first
    // group never gets a year header. Example: A and B on day d1 of year Y, C on day d2 of year
    // Y-1 gives Date "1", A, B, Separator "4", Year "5", Separator "6", Date "7", C, Separator
    // "9".
    private fun mapTransactionsToItems(
        transactions: List<LoanTransactionModel>,
        filter: BraraTec?,
    ): List<LoanTransactionItem> {
        // Date key of the previous group, used to detect a change of year between groups.
        var lastItem: Date? = null

        val mappedItems = mutableListOf<LoanTransactionItem>()

        transactions.sortedWith(compareByDescending { it.operationDate })
            .groupByTo(mutableMapOf()) { it.operationDate }
            .forEach {
                if (it.value.isNotEmpty()) {
                    val itemDate = lastItem

                    if (itemDate != null) {
                        val previousCal = Calendar.getInstance().apply {
                            time = itemDate
                        }
                        val currentCal = Calendar.getInstance().apply {
                            time = it.key
                        }
                        // Compares calendar years in the default time zone and locale of
                        // Calendar.getInstance.
                        val yearDifference = previousCal[Calendar.YEAR] != currentCal[Calendar.YEAR]

                        if (yearDifference) {
                            // Header ids are the list size plus one at insertion, so they are
                            // positions as strings and are unique within one mapping. Rows keep
                            // their own transaction ids.
                            it.key?.let { key ->
                                mappedItems.add(
                                    LoanTransactionYearItem(
                                        id = (mappedItems.size + 1).toString(),
                                        date = key
                                    )
                                )
                                mappedItems.add(LoanTransactionSeparatorItem((mappedItems.size + 1).toString()))
                            }
                        }
                    }
                    mappedItems.add(
                        LoanTransactionDateItem(
                            (mappedItems.size + 1).toString(),
                            it.key,
                            isFiltered = filter?.hasActiveFilters() == true
                        )
                    )
                    mappedItems += it.value.mapIndexed { index, item ->
                        LoanTransactionRowItem(
                            id = item.id,
                            loanAlias = item.loanAlias,
                            amount = item.amount,
                            description = item.description,
                            addTopPadding = index > 0
                        )
                    }
                    mappedItems += LoanTransactionSeparatorItem((mappedItems.size + 1).toString())
                }
                lastItem = it.key
            }
        return mappedItems
    }

    // Requests page 1 of the selected loan's unpaid instalments in ascending amount order, which
    // the screen shows as the upcoming payment.
    private fun getSelraZoPlanNextInstalment() {
        getSelraZoPlanInstalmentsUseCase.safePrepare(
            GetSelraZoPlanInstalmentsUseCase.Input(
                loan = selectedLoan,
                status = SelraZoPlanInstalmentStatusType.UNPAID,
                page = 1,
                sort = SelraZoPlanSortType.ASCENDING_AMOUNT
            )
        ).onEach {
            // Emits only once selectedLoan is set, pairing the result with that loan's alias at
            // emission time.
            if (::selectedLoan.isInitialized) {
                upcomingPaymentState.emit(
                    UpcomingPaymentData(alias = selectedLoan.alias, data = it)
                )
            }
        }.launchIn(this.viewModelScope)
    }

    fun getLoansHomeOptions() {
        // Captures the loan when the call is made, so the decorated options belong to that loan
        // even if the selection changes before the use case emits.
        val loan = selectedLoan
        getLoanHomeOptionsUseCase.safePrepare()
            .onEach { options ->
                navigationOptions = options
                // Keeps both the decorated options and the raw list the use case returned.
                optionsState.value = OptionState(cymeTo.decorateOptions(loan, options), options)
            }.launchIn(this.viewModelScope)
    }

    // Each loan-list emission replaces loans and selectedLoan and rebuilds every carousel item
    // with the current discreet-mode setting. The selected position is found by id, and
    // indexOfFirst gives -1 if the selected loan is not in the list.
    private fun loadCarousel() {
        getLoanListUseCase.safePrepare()
            .onEach {
                this.loans = it.loanModels
                this.selectedLoan = it.selectedLoan

                val items = loans.mapIndexed { index, loan ->
                    cymeTo.decorateCarouselItem(index, loan, isDiscreetModeEnabled())
                }

                val selectedPosition = loans.indexOfFirst { loan -> loan.id == selectedLoan.id }

                carouselState.value = CarouselState(items, selectedPosition)
                // forceReload skips the cached-detail check, because the carousel items built just
                // above carry no detail yet.
                getLoanDetail(selectedLoan, isDiscreetModeEnabled(), true)
                reloadAll()
            }.launchIn(this.viewModelScope)
    }

    // Starts five independent fetches for the selected loan. Their results arrive in no fixed
    // order and each one updates its own flow or field.
    private fun reloadAll() {
        getLoansHomeOptions()
        getLoanTransactions()
        getSelraZoPlanNextInstalment()
        getLoanDetailAmortizationPlan()
        getLoansHomeNextEuriborReviewMessageVisibility()
    }

    // Without forceReload, it returns early when the loan is not in the carousel. It also returns
    // early, reusing the sub type, when the carousel item already holds a decorated detail.
    // Otherwise it fetches the detail, stores the decorated detail on the matching item and sends
    // UpdateAsyncLoanData with that item's index so the screen can redraw just that card.
    private fun getLoanDetail(
        loan: Identifiable,
        enableDiscreetMode: Boolean,
        forceReload: Boolean = false,
    ) {
        if (!forceReload) {
            val item = carouselState.value?.loans?.firstOrNull { it.id == loan.id } ?: return
            val detail = item.detail

            if (detail != null) {
                loanDetail = detail.subType
                return
            }
        }
        getLoanDetailUseCase.safePrepare(loan).onEach { detail ->
            carouselState.value?.loans?.forEachIndexed { index, item ->
                if (item.id == loan.id) {
                    loanDetail = detail?.subType

                    if (detail == null) {
                        // A null detail skips only this item, so loanDetail is cleared and no
                        // update event is sent.
                        return@forEachIndexed
                    } else {
                        // The decorated detail is written into the item object itself, which is
                        // the cache the early-return check above reads on later calls.
                        item.detail = cymeTo.decorateDetail(detail, enableDiscreetMode)
                    }
                    eventChannel.send(LoanEvent.UpdateAsyncLoanData(index))
                }
            }
        }.launchIn(this.viewModelScope)

        // When no sub type is known yet, a separate use case supplies one. This fallback and the
        // detail fetch can both write loanDetail, and the last one to emit wins.
        if (loanDetail == null) {
            getLoanSubTypeUseCase.safePrepare(loan).onEach {
                loanDetail = it
            }.launchIn(this.viewModelScope)
        }
    }

    // Stores the tapped instalment first and only then asks for navigation, so the detail screen
    // can read the stored selection. The alias comes from the caller.
    fun onUpcomingPaymentClick(
        loanAlias: String,
        transaction: LoanAmortizationPlanInstalment
    ) {
        storeSelectedSelraZoPlanInstalmentUseCase.safePrepare(transaction).onEach {
            eventChannel.send(LoanEvent.NavigateToNewLoanTransactionDetail(loanAlias))
        }.launchIn(this.viewModelScope)
    }

    // Same store-then-navigate order, using the alias carried by the transaction itself.
    fun selectedLoanTransaction(loanTransactionModel: LoanTransactionModel) =
        storeSelectedLoanTransactionUseCase.safePrepare(loanTransactionModel).onEach {
            eventChannel.send(LoanEvent.NavigateToLoanTransactionDetail(loanTransactionModel.loanAlias))
        }.launchIn(this.viewModelScope)

    // Acts only when the current state carries a non-null filter, so taps during Loading,
    // LoadingMore, Idle or Empty(null) are ignored.
    fun onFilterSelected(type: FilterEntry) {
        when (val state = uiStateFlow.value) {
            is UiState.Transactions -> {
                state.filter?.let { filter ->
                    removeFilter(type, filter)
                }
            }

            is UiState.Empty -> {
                state.filter?.let { filter ->
                    removeFilter(type, filter)
                }
            }

            else -> Unit
        }
    }

    // Clears only the part of the filter that matches the tapped label and keeps the rest.
    // Example: an Amount label yields a copy with a fresh AmountFilter and unchanged date, type
    // and text filters. Any other entry resets the whole filter to its defaults.
    private fun removeFilter(type: FilterEntry, filter: BraraTec) {
        val newFilter = when (type) {
            is FilterLabel.Date -> filter.copy(dateFilter = DateFilter())
            is FilterLabel.Amount -> filter.copy(amountFilter = AmountFilter())
            is FilterLabel.Type -> filter.copy(expenseIncomeFilter = ExpenseIncomeFilter())
            is FilterLabel.Concept -> filter.copy(textFilter = TextFilter())
            else -> BraraTec()
        }

        // getLoanTransactions is called here only when the set-filter flow throws. On normal
        // completion this method starts no reload itself.
        setBraraTecUseCase.safePrepare(newFilter).catch {
            getLoanTransactions()
        }.launchIn(viewModelScope)
    }

    fun loadMoreTransactionsIfNeeded() {
        when (val state = uiStateFlow.value) {
            is UiState.Transactions -> {
                val paginationModel = state.paginationModel

                // No request when the response had no pagination model or marked the end of the
                // list.
                if (paginationModel != null && !paginationModel.endList) {
                    getMoreLoanTransactions(paginationModel)
                }
            }

            else -> { }
        }
    }

    fun onVerificationEventPrimaryClick(event: VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
        // Launched in a coroutine because send suspends until the event is collected.
        this.viewModelScope.launch {
            eventChannel.send(LoanEvent.NavigateToGalveNia)
        }
    }

    fun checkActivationCardDialog(statusData: LoanStatusData) {
        // For each value from the check use case, it sends the dialog event with that flag and no
        // status data. Once a collector has taken the event, it records the dialog as shown,
        // whatever the flag was.
        checkOverdueAmountDialogUseCase.safePrepare()
            .onEach { showDialog ->
                eventChannel.send(LoanEvent.ShowOverdueAmountDialog(showDialog, null))
                storeOverdueAmountDialogShown()
            }.launchIn(this.viewModelScope)
    }

    private fun storeOverdueAmountDialogShown() {
        // Started and left running. Nothing here waits for it or reacts to its result.
        storeOverdueAmountDialogShownUseCase.safePrepare()
            .launchIn(this.viewModelScope)
    }

    // Throws UninitializedPropertyAccessException if read before a loan has been selected or
    // loaded.
    val selectedLoanAlias
        get() = selectedLoan.alias

    // Only an Empty state whose filter has active filters uses the string from cymeTo.columnCount.
    // Every other case loads the string for cymeTo.getSubTypeIcon with the current loanDetail,
    // which may still be null.
    override val title: CharSequence
        get() = when (val state = uiStateFlow.value) {
            is UiState.Empty -> {
                state.filter?.let {
                    if (it.hasActiveFilters()) {
                        stringLoader.getString(cymeTo.columnCount)
                    } else {
                        stringLoader.getString(cymeTo.getSubTypeIcon(loanDetail))
                    }
                } ?: stringLoader.getString(cymeTo.getSubTypeIcon(loanDetail))
            }

            else -> stringLoader.getString(cymeTo.getSubTypeIcon(loanDetail))
        }

    // Recomputed on each read from the current loanDetail.
    override val subtitle: CharSequence
        get() = stringLoader.getString(cymeTo.getSubTypeLabelRes(loanDetail))

    // Both screen switches need the same feature flag plus their own app-config boolean, so
    // turning off the flag disables both.
    val isAmortizationPlanEnabled: Boolean
        get() = staticFeatureFlags.isEnabled("Load loan Amortization Plan info: true - active / false - inactive") &&
            staticAppConfig.getBoolean("enabledAmortizationPlan")

    val isNewLoanDetailsScreenEnabled: Boolean
        get() = staticFeatureFlags.isEnabled("Load loan Amortization Plan info: true - active / false - inactive") &&
            staticAppConfig.getBoolean("enabledNewLoanDetailsScreen")

    // Not sealed, so the when expressions over it need an else branch. Empty and Transactions
    // carry the filter that filter chips and the title depend on.
    interface UiState {
        data object Loading : UiState

        data object Idle : UiState

        data object LoadingMore : UiState

        data class Empty(val filter: BraraTec?) : UiState

        data class Transactions(
            val transactions: List<ListItem>,
            val paginationModel: PaginationModel?,
            val filter: BraraTec?,
        ) : UiState
    }

    // selectedPosition is a var so setSelectedLoan can change it in place. The loans list holds
    // items whose detail loanDetail fetches fill later.
    data class CarouselState(
        val loans: List<LoanCarouselItem>,
        var selectedPosition: Int,
    )

    data class OptionState(val options: DorviVan, val matrix: List<NavigationOption>)

    // The alias tells collectors which loan the instalment data belongs to, since results can
    // arrive after the selection has changed.
    data class UpcomingPaymentData(
        val alias: String? = null,
        val data: SelraZoPlanInstalments? = null,
    )

    // Carries the loan alias together with the amortization plan for the same reason as
    // UpcomingPaymentData.
    data class NextEuriborReviewData(
        val alias: String? = null,
        val data: LoanDetailAmortizationPlanModel? = null
    )

    // One-shot events sent through eventChannel, each taken by a single collector.
    sealed interface LoanEvent {
        @JvmInline
        value class UpdateAsyncLoanData(val position: Int) : LoanEvent
        data class ShowOverdueAmountDialog(
            val showDialog: Boolean,
            val statusData: LoanStatusData?
        ) : LoanEvent
        data class NavigateToLoanTransactionDetail(val loanAlias: String) : LoanEvent
        data class NavigateToNewLoanTransactionDetail(val loanAlias: String) : LoanEvent
        data object NavigateToGalveNia : LoanEvent
        data object LoanError : LoanEvent
    }
}
