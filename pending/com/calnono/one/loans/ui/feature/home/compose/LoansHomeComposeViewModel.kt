/*
 * Drives a loans home screen: it loads the carousel of loans and the selected loan's detail, home
 * options, transactions, next unpaid instalment and message visibility, and publishes all of it
 * through one immutable state flow plus a stream of one-shot navigation and dialog events. Loading
 * starts in init, which passes refreshState to loadDiscreetMode and reloads the carousel on every
 * StartedEvent from the bus. loadCarousel, or setSelectedLoan when the user picks a loan, first
 * records the loan list and selected loan in private fields, then fetches the detail and calls
 * loadAll, which launches several independent flows. Each of those flows writes only its own slice
 * of state through state.update, and they read selectedLoan, so it must be assigned before loadAll
 * runs.
 */
package com.calnono.one.loans.ui.feature.home.compose

import app.loan.LoanDetailAmortizationPlanModel
import app.config.SettingsStore
import loan.carousel.LoanCarouselItemCompose
import filteritems.FilterLabel
import filteritems.ListItem
import commonui.LoanFilterLabel
import app.common.view.formatDate
import loan.detail.decorator.LoanCarouselDecorator
import loan.detail.decorator.NavigationDecorator
import injection.config.AppScope
import app.events6.StartedEvent
import app.featureflag.FeatureFlagReader
import filter.AmountFilter
import filter.TextFilter
import instalment.LoanAmortizationPlanInstalment
import loan.filter.LoanFilter as BraraTec
import loan.model.LoanModel
import loanmodel.LoanStatusData
import loan.model.LoanSubType
import zl.navigation.categories.DorviVan
import filter2.TransactionFilter
import loan.model2.LoanTransactionModel
import app.shortcut.CommonOptionView
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.loan.transactions.LoanTransactionDateItem
import app.loan.transactions.LoanTransactionDottedSeparatorItem
import app.loan.transactions.LoanTransactionFilterItemCompose
import app.loan.transactions.LoanTransactionItem
import app.loan.transactions.LoanTransactionRowItem
import app.loan.transactions.LoanTransactionSeparatorItem
import app.loan.transactions.LoanTransactionYearItem
import transactionlist.buildFilters
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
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
import com.squareup.anvil.annotations.ContributesMultibinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Contributed through Anvil as a ViewModel multibinding in AppScope. Every safePrepare call below
 * comes through the SafeFlowUseCaseDelegate delegation, and isDiscreetModeEnabled and
 * loadDiscreetMode come through the ProductHomeDiscreetModeDelegate delegation. Each returned flow
 * is started with launchIn(viewModelScope), so all loads are cancelled together when the ViewModel
 * is cleared.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoansHomeComposeViewModel(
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
    private val storeSelectedSelraZoPlanInstalmentUseCase: StoreSelectedSelraZoPlanInstalmentUseCase,
    private val cymeTo: LoanCarouselDecorator,
    private val homeOptionDecorator: NavigationDecorator,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getLoanSubTypeUseCase: GetLoanSubTypeUseCase,
    private val loansConfig: TransactionFilter,
    coreEventBus: CoreEventBus,
    productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val closeLoansHomeNextEuriborReviewMessageUseCase: CloseLoansHomeNextEuriborReviewMessageUseCase,
    private val getLoansHomeNextEuriborReviewMessageVisibilityUseCase: GetLoansHomeNextEuriborReviewMessageVisibilityUseCase,
    private val staticAppConfig: SettingsStore,
    override val store: Store,
    private val staticFeatureFlags: FeatureFlagReader
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate,
    StoreHolder {

    // Loan list from the latest carousel load. It stays null until that load emits, and while it
    // is null setSelectedLoan does nothing.
    private var loan: List<LoanModel>? = null
    // Current loan, read by the amortization plan, instalment and message loaders, by
    // buildFilterItem for the filter currency and by getSelectedAlias. It is written only by
    // loadCarousel and setSelectedLoan.
    private var selectedLoan: LoanModel? = null
    // Sub type of the selected loan, used to choose the transactions error message. getLoanDetail
    // fills it from the cached detail, from a fresh detail result or from GetLoanSubTypeUseCase.
    private var selectedUpcomingPayment: LoanSubType? = null
    // Backed by StoredValueDelegate rather than a plain field. It is written only by
    // getLoanDetailAmortizationPlan.
    internal var loanDetailAmortizationPlan: LoanDetailAmortizationPlanModel? by StoredValueDelegate()
    // Single source of screen state. Writers use update, which applies each copy atomically
    // against the latest value, so parallel loaders that change different fields do not overwrite
    // each other.
    private val state: MutableStateFlow<LoansHomeState> =
        MutableStateFlow(LoansHomeState())
    val stateFlow: StateFlow<LoansHomeState> = state.asStateFlow()

    // No replay and no buffer, so an event emitted while nobody collects eventFlow is dropped
    // rather than queued.
    private val events = MutableSharedFlow<HomeEvent>()
    private val _events = events.asSharedFlow()
    val eventFlow get() = _events


    // position must be a valid index into the loaded list, because get throws on an out-of-range
    // index. A null list returns without doing anything.
    fun setSelectedLoan(position: Int) {
        val selectedLoan = loan?.get(position) ?: return

        storeSelectedLoanUseCase
            .safePrepare(selectedLoan)
            .onStart {
                // The highlighted position is set as the flow starts, before the store use case
                // has finished.
                state.update {
                    it.copy(selectedLoanPosition = position)
                }
            }.onEach {
                // selectedLoan is assigned before loadAll because every loader it starts reads
                // this field. Without forceReload, getLoanDetail reuses a detail already held in
                // the carousel state.
                this.selectedLoan = selectedLoan
                getLoanDetail(selectedLoan, isDiscreetModeEnabled())
                loadAll()
            }
            .launchIn(viewModelScope)
    }

    // Returns the launched Job so the caller can cancel or await it.
    fun selectedLoanTransaction(loanTransactionModel: LoanTransactionModel): Job {
        return storeSelectedLoanTransactionUseCase
            .safePrepare(loanTransactionModel)
            .onEach {
                // Navigation is emitted only after the store use case emits, so the destination
                // runs after the selection has been stored.
                events.emit(HomeEvent.NavigateToLoanTransactionDetail(loanTransactionModel.loanAlias))
            }
            .launchIn(viewModelScope)
    }

    // Needs the same feature flag as isAmortizationPlanEnabled; only the config key that is also
    // checked differs.
    fun isNewLoanDetailsEnabled(): Boolean {
        return staticFeatureFlags.isEnabled("Load loan Amortization Plan info: true - active / false - inactive")
                && staticAppConfig.getBoolean("enabledNewLoanDetailsScreen")
    }

    // Each value the use case emits is forwarded as showDialog together with statusData, and the
    // shown marker is stored right after that emission.
    fun checkActivationCardDialog(statusData: LoanStatusData?) {
        checkOverdueAmountDialogUseCase
            .safePrepare()
            .onEach {
                events.emit(HomeEvent.ShowOverdueAmountDialog(it, statusData))
                storeOverdueDialogShown()
            }
            .launchIn(viewModelScope)
    }

    // Fire-and-forget: nothing is done with the flow's result.
    private fun storeOverdueDialogShown() {
        storeOverdueAmountDialogShownUseCase
            .safePrepare()
            .launchIn(viewModelScope)
    }

    // Puts the decorated detail for the loan matching identifiable.id into the carousel item with
    // that id. A fetch rebuilds the whole loans list in state and refreshes the transactions error
    // message.
    private fun getLoanDetail(
        identifiable: Identifiable,
        enableDiscreetMode: Boolean,
        forceReload: Boolean = false
    ) {
        // Reuse the detail already loaded for this loan unless a reload is forced
        if (!forceReload) {
            // With no cached loans in state, or no item with this id, the method returns without
            // fetching anything. Only forceReload bypasses this check.
            val loanItem = state.value.loans?.find {
                it.id == identifiable.id
            } ?: return
            if (loanItem.detail != null) {
                // The cached path updates only the sub type field and leaves state unchanged.
                selectedUpcomingPayment = loanItem.detail?.loanSubType
                return
            }
        }

        // Fetch path. The result is merged into whatever loans list is in state when it arrives,
        // not into the list as it was when this call was made.
        getLoanDetailUseCase.safePrepare(identifiable)
            .onEach { model ->
                val newLoans = state.value.loans?.map {
                    // Every item, not only the selected one, is passed through getAmountModel
                    // again on each detail result.
                    val decoratedItem = it.copy(
                        amountModel = cymeTo.getAmountModel(it.amountModel)
                    )

                    when {
                        it.id == identifiable.id -> {
                            // The sub type is taken from the result for the matching item. A null
                            // result sets the sub type to null and leaves that item without
                            // detail.
                            selectedUpcomingPayment = model?.loanSubType
                            model?.let { loanDetail ->
                                decoratedItem.apply {
                                    // detail is a mutable property set on the fresh copy, so the
                                    // item object that state already held is not changed.
                                    this.detail = cymeTo.decorateLoanDetail(
                                        loanDetail,
                                        enableDiscreetMode,
                                        loansConfig
                                    )
                                }
                            } ?: decoratedItem
                        }
                        else -> decoratedItem
                    }
                }

                // The error message reads the sub type that was assigned inside the map just
                // above.
                state.update {
                    it.copy(
                        loans = newLoans,
                        errorTransactionsMessageLoanSelectedText =
                            cymeTo.getErrorTransactionsMessage(selectedUpcomingPayment)
                    )
                }
            }
            .launchIn(viewModelScope)

        // Only tried when no sub type is known. This fallback writes the field but no state, so
        // the message in state changes only when a later state update reads the field.
        if (selectedUpcomingPayment == null) {
            getLoanSubTypeUseCase
                .safePrepare(identifiable)
                .onEach {
                    selectedUpcomingPayment = it
                }
                .launchIn(viewModelScope)
        }
    }

    // Does nothing until a loan is selected. The result is kept only in loanDetailAmortizationPlan
    // and is not copied into state.
    private fun getLoanDetailAmortizationPlan() {
        val loan = selectedLoan ?: return

        getLoanDetailAmortizationPlanUseCase
            .safePrepare(loan)
            .onEach {
                loanDetailAmortizationPlan = it
                it?.balances
            }
            .launchIn(viewModelScope)
    }

    // Asks for a single unpaid instalment, sorted by ascending amount, and shows the first one
    // returned as the upcoming payment.
    private fun getSelraZoPlanNextInstalment() {
        val loan = selectedLoan ?: return

        getSelraZoPlanInstalmentsUseCase.safePrepare(
            GetSelraZoPlanInstalmentsUseCase.Input(
                loan = loan,
                status = SelraZoPlanInstalmentStatusType.UNPAID,
                instalmentsNumber = 1,
                sortType = SelraZoPlanSortType.ASCENDING_AMOUNT
            )
        ).onEach {
            // If the instalment, its value date or its total amount is missing, the emission is
            // skipped and the upcomingPayment already in state stays as it was.
            val instalment = it?.instalments?.firstOrNull() ?: return@onEach
            val paymentDate = instalment.valueDate ?: return@onEach
            val nextSettlementAmount = instalment.totalAmount ?: return@onEach

            // The same payment date is formatted three ways: short month and day for the calendar
            // badge, and day with full month for the content description.
            state.update {
                it.copy(
                    upcomingPayment = UpcomingPaymentData(
                        alias = loan.alias,
                        instalment = instalment,
                        nextSettlementAmount = nextSettlementAmount,
                        calendarMonth = timeManager.formatDate(paymentDate, TimeManager.TimeFormat.MMM),
                        calendarDay = timeManager.formatDate(paymentDate, TimeManager.TimeFormat.D),
                        calendarContentDescription = timeManager.formatDate(paymentDate, TimeManager.TimeFormat.DD_MMMM)
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    // Checked only in refreshState, which copies the result into amortizationPlanEnabled.
    private fun isAmortizationPlanEnabled(): Boolean {
        return staticFeatureFlags.isEnabled("Load loan Amortization Plan info: true - active / false - inactive")
                && staticAppConfig.getBoolean("enabledAmortizationPlan")
    }

    // Does nothing until a loan is selected.
    private fun getLoansHomeNextEuriborReviewMessageVisibility() {
        val loan = selectedLoan ?: return

        getLoansHomeNextEuriborReviewMessageVisibilityUseCase
            .safePrepare(loan)
            .onEach { visible ->
                state.update {
                    // Copying on a null nextEuribor yields null, so the visibility result is
                    // applied only when a message state is already present.
                    it.copy(
                        nextEuribor = state.value.nextEuribor?.copy(visible = visible)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Loads the options and their views, then replaces the options slice of state.
    private fun getLoansHomeOptions() {
        getLoanHomeOptionsUseCase
            .safePrepare()
            .onEach {
                val loanHomeOptions = it.homeOptions
                val options = it.dorviVan

                // The list is presized and filled in order, giving one view per option.
                val commonOptionView = ArrayList<CommonOptionView>(options.size)
                options.mapTo(commonOptionView) { option ->
                    homeOptionDecorator.toOptionView(option)
                }

                // Arguments are positional: homeOptions fills options, dorviVan fills matrix, and
                // the built views fill optionsView.
                val optionState = OptionState(
                    loanHomeOptions,
                    options,
                    commonOptionView
                )

                // This message is taken from selectedLoan?.subType, while getLoanDetail uses
                // selectedUpcomingPayment. Whichever of the two writes last is the one shown.
                state.update {
                    it.copy(
                        options = optionState,
                        errorTransactionsMessageLoanSelectedText =
                            cymeTo.getErrorTransactionsMessage(selectedLoan?.subType)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Full reload: replaces the list and selection, then the detail and every slice loadAll
    // refreshes.
    private fun loadCarousel() {
        getLoanListUseCase
            .safePrepare()
            .onEach {
                // The fields are assigned before any state update, so setSelectedLoan and the
                // loaders launched below see the new list and loan.
                loan = it.loanModels
                selectedLoan = it.selectedLoan

                val loanCarouselComposeItems = it.loanModels.mapIndexed { index, model ->
                    cymeTo.decorateLoanItem(index, model, isDiscreetModeEnabled())
                }

                // indexOfFirst returns -1 when the selected loan's id is not in the list, and that
                // -1 is stored as the position.
                val selectedLoanPosition = it.loanModels.indexOfFirst { model ->
                    model.id == it.selectedLoan.id
                }

                state.update { current ->
                    current.copy(loans = loanCarouselComposeItems, selectedLoanPosition = selectedLoanPosition)
                }

                // forceReload skips the cached-detail check, so after every carousel load the
                // selected loan's detail is fetched again.
                getLoanDetail(it.selectedLoan, isDiscreetModeEnabled(), true)
                // Called immediately, without waiting for the detail result.
                loadAll()
            }.launchIn(viewModelScope)
    }

    // Loads transactions starting with no pagination model, which replaces the list.
    // loadMoreTransactionsIfNeeded passes the current model instead.
    fun getLoanTransactions(): Job {
        return getLoanTransactionsListUseCase
            .safePrepare(
                null,
                onGenericError = {
                    state.update {
                        it.copy(
                            transactionItems = null,
                            showTransactionError = true,
                            filterItem = null
                        )
                    }
                }
            )
            .onStart {
                // The old list and error are cleared as loading starts, so the screen shows only
                // the loading state.
                state.update {
                    it.copy(
                        isTransactionLoading = true,
                        transactionItems = null,
                        showTransactionError = false
                    )
                }
            }
            .onEach { result ->
                when (result) {
                    is Success -> {
                        val data = result.data
                        when {
                            // An empty result still builds the filter chips, so an active filter
                            // stays visible and removable. paginationModel keeps its previous
                            // value in this branch.
                            data.loanTransactions.isEmpty() -> {
                                state.update {
                                    it.copy(
                                        transactionItems = null,
                                        filterItem = buildFilterItem(data.filter),
                                    )
                                }
                            }

                            else -> {
                                state.update {
                                    it.copy(
                                        transactionItems = groupTransactionsByDate(
                                            data.loanTransactions,
                                            data.filter
                                        ),
                                        paginationModel = data.paginationModel,
                                        filterItem = buildFilterItem(data.filter),
                                    )
                                }
                            }
                        }
                    }

                    is Failure -> {
                        // Failure and the generic-error callback produce the same state: no items,
                        // no chips, error shown.
                        state.update {
                            it.copy(
                                transactionItems = null,
                                showTransactionError = true,
                                filterItem = null
                            )
                        }
                    }
                }
            }
            .onCompletion {
                // onCompletion runs after success, failure or cancellation, so the loading flag is
                // always cleared.
                state.update {
                    it.copy(
                        isTransactionLoading = false,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Loads the next page only when items are shown, a pagination model exists and its endList is
    // false.
    fun loadMoreTransactionsIfNeeded() {
        with(state.value) {
            if (!transactionItems.isNullOrEmpty() && paginationModel != null && !paginationModel.endList)
                getMoreLoanTransactions(paginationModel)
        }
    }

    // Page errors go to the global error manager instead of screen state, so the transactions
    // already shown remain.
    private fun getMoreLoanTransactions(paginationModel: PaginationModel): Job {
        return getLoanTransactionsListUseCase
            .safePrepare(
                paginationModel,
                onGenericError = {
                    globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
                }
            )
            .onStart {
                state.update {
                    it.copy(isMoreTransactionsLoading = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Success -> {
                        val data = result.data

                        // transactionItems is replaced, not appended to, so the list shows exactly
                        // the transactions carried by this result.
                        state.update {
                            it.copy(
                                transactionItems = groupTransactionsByDate(
                                    data.loanTransactions,
                                    data.filter
                                ),
                                paginationModel = data.paginationModel,
                                filterItem = buildFilterItem(data.filter)
                            )
                        }
                    }

                    is Failure -> {
                        globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
                    }
                }
            }
            .onCompletion {
                state.update {
                    it.copy(
                        isMoreTransactionsLoading = false,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Returns null for a null filter. The currency is the selected loan's balance currency when
    // currency is enabled, and CurrencyModel.EMPTY otherwise or when that currency is null.
    private fun buildFilterItem(filterModel: BraraTec?): LoanTransactionFilterItemCompose? =
        filterModel?.let { filter ->
            val currency =
                when {
                    loansConfig.isCurrencyEnabled -> selectedLoan?.balance?.currency
                    else -> null
                } ?: CurrencyModel.EMPTY
            LoanTransactionFilterItemCompose(
                filterModels = buildFilters(
                    filter,
                    stringLoader,
                    timeManager,
                    currency
                ),
                filterModel = filter
            )
        }

    // Builds the flat list for the transactions screen. Example: two transactions on day A and one
    // on day B of the same year, then one on day C of the previous year, give: date A with two
    // rows; a dotted separator, date B with one row; then a separator, a year item for C, a
    // separator, date C with one row.
    private fun groupTransactionsByDate(
        loanTransactions: List<LoanTransactionModel>,
        filter: BraraTec?
    ): List<LoanTransactionItem> {
        // Generated items get the next 1-based position in this list as itemId, while rows keep
        // their model id.
        val loans = ArrayList<LoanTransactionItem>()
        // Null dates sort last when sorting in descending order, and groupBy keeps
        // first-appearance order, so the groups run from newest to oldest.
        val values = loanTransactions.sortedByDescending { it.operationDate }
        val groupedTransactions = values.groupBy { it.operationDate }

        var previousDate: Date? = null
        groupedTransactions.forEach { (operationDate, list) ->
            if (list.isNotEmpty() && operationDate != null) {
                // Date of the previous group. It is null for the first group, so no separator goes
                // before the first date.
                val dateUnwrapped = previousDate
                val currentYearText = dateUnwrapped?.let {
                    Calendar.getInstance().apply {
                        timeInMillis = it.time
                    }
                        .get(Calendar.YEAR)
                }
                val newYearText =
                    Calendar.getInstance().apply { timeInMillis = operationDate.time }
                        .get(Calendar.YEAR)
                // True only when a previous group exists and its year differs from this group's
                // year.
                val isYearDifferent = currentYearText != null && currentYearText != newYearText


                if (isYearDifferent) {
                    loans.add(LoanTransactionSeparatorItem(itemId = "${loans.size + 1}"))
                    loans.add(
                        LoanTransactionYearItem(
                            itemId = "${loans.size + 1}",
                            date = operationDate
                        )
                    )
                    loans.add(
                        LoanTransactionSeparatorItem(itemId = "${loans.size + 1}")
                    )
                } else if (currentYearText != null) {
                    // Same year as the previous group: a lighter dotted separator between the two
                    // date groups.
                    loans.add(LoanTransactionDottedSeparatorItem(itemId = "${loans.size + 1}"))
                }

                loans.add(
                    LoanTransactionDateItem(
                        itemId = "${loans.size + 1}",
                        date = operationDate,
                        isMultiItem = filter?.isGroupedByMonth() == true
                    )
                )
                // isPartOfGroup is true for every row except the last one under a date, and a null
                // concept becomes an empty string.
                val items = list.mapIndexed { index, model ->
                    LoanTransactionRowItem(
                        itemId = model.id,
                        loanAlias = model.loanAlias,
                        amount = model.amount,
                        concepts = cymeTo.getTransactionConcept(model.description) ?: "",
                        isPartOfGroup = index != list.size - 1,
                        itemDate = operationDate
                    )
                }

                loans.addAll(items)
            }
            // Updated even for a skipped null-date group. Because those groups sort last, no later
            // group ever reads that null.
            previousDate = operationDate
        }

        return loans
    }

    // Does nothing when no filter chips are shown.
    fun removeFilterType(type: FilterLabel) {
        state.value.filterItem?.let {
            removeFilter(type, it.filterModel)
        }
    }

    // Clears only the part of the filter that the label names. Any other label type resets the
    // whole filter to BraraTec().
    private fun removeFilter(type: FilterLabel, filter: BraraTec) {
        val newFilter: BraraTec =
            when (type) {
                is LoanFilterLabel.Concept -> filter.copy(textFilter = TextFilter())
                is LoanFilterLabel.Date -> filter.copy(dateFilter = DateFilter())
                is LoanFilterLabel.Amount -> filter.copy(amountFilter = AmountFilter())
                is LoanFilterLabel.Type -> filter.copy(expenseIncomeFilter = ExpenseIncomeFilter())
                else -> BraraTec()
            }

        setBraraTecUseCase
            .safePrepare(newFilter)
            .onCompletion {
                getLoanTransactions()
            }
            .launchIn(viewModelScope)
    }

    // Stores the chosen instalment, then emits navigation, so the destination runs after the
    // instalment has been stored.
    fun onUpcomingPaymentClick(
        loanAlias: String,
        transaction: LoanAmortizationPlanInstalment
    ) {
        storeSelectedSelraZoPlanInstalmentUseCase
            .safePrepare(transaction)
            .onEach {
                events.emit(HomeEvent.NavigateToNewLoanTransactionDetail(loanAlias))
            }
            .launchIn(viewModelScope)
    }

    // emit suspends, so it is called from a coroutine in viewModelScope.
    fun onVerificationEventPrimaryClick(event: VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
        viewModelScope.launch {
            events.emit(HomeEvent.NavigateToGalveNia)
        }
    }

    // Does nothing until a loan is selected. Once closing completes, visibility is queried again
    // so state reflects the change.
    fun closeLoansHomeNextEuriborMessage() {
        val loan = selectedLoan ?: return

        closeLoansHomeNextEuriborReviewMessageUseCase
            .safePrepare(loan)
            .onCompletion {
                getLoansHomeNextEuriborReviewMessageVisibility()
            }
            .launchIn(viewModelScope)
    }

    // Launches five independent loads. They finish in any order, and each writes its own state
    // fields through update.
    private fun loadAll() {
        getLoansHomeOptions()
        getLoanTransactions()
        getSelraZoPlanNextInstalment()
        getLoanDetailAmortizationPlan()
        getLoansHomeNextEuriborReviewMessageVisibility()
    }

    // Refreshes the flag fields of state, then reloads the carousel and with it all loan data.
    private fun refreshState() {
        state.update {
            it.copy(
                discreteModeEnabled = isDiscreetModeEnabled(),
                filterAvailable = loansConfig.isFilterAvailable,
                amortizationPlanEnabled = isAmortizationPlanEnabled()
            )
        }

        loadCarousel()
    }

    // Empty string when no loan is selected.
    fun getSelectedAlias(): String = selectedLoan?.alias ?: ""

    // options holds the raw home options, matrix the navigation options, and optionsView one view
    // per entry of matrix in the same order.
    data class OptionState(
        val options: DorviVan,
        val matrix: List<NavigationOption>,
        val optionsView: List<CommonOptionView>,
    )

    // Upcoming instalment with its amount and the three preformatted pieces of its value date.
    data class UpcomingPaymentData(
        val alias: String,
        val instalment: LoanAmortizationPlanInstalment,
        val nextSettlementAmount: AmountModel,
        val calendarMonth: String,
        val calendarDay: String,
        val calendarContentDescription: String
    )

    // Only its visible flag is changed in this class, and only when an instance is already
    // present.
    data class NextEuriborMessageState(
        val alias: String, val visible: Boolean,
        val date: String
    )

    // Everything has a default, so the first frame shows an empty, non-loading screen. A null list
    // means nothing is loaded or it was cleared after an error.
    data class LoansHomeState(
        val discreteModeEnabled: Boolean = false,
        val isTransactionLoading: Boolean = false,
        val isMoreTransactionsLoading: Boolean = false,
        val transactionItems: List<ListItem>? = null,
        val paginationModel: PaginationModel? = null,
        val showTransactionError: Boolean = false,
        val filterAvailable: Boolean = false,
        val filterItem: LoanTransactionFilterItemCompose? = null,
        val loans: List<LoanCarouselItemCompose>? = null,
        val selectedLoanPosition: Int = 0,
        val options: OptionState? = null,
        val amortizationPlanEnabled: Boolean = false,
        val upcomingPayment: UpcomingPaymentData? = null,
        val nextEuribor: NextEuriborMessageState? = null,
        val errorTransactionsMessageLoanSelectedText: Int? = null
    )

    // One-shot outcomes sent through eventFlow rather than kept in state.
    sealed interface HomeEvent {
        data class NavigateToLoanTransactionDetail(val loanAlias: String) : HomeEvent
        data object NavigateToGalveNia : HomeEvent
        /**
         * showDialog carries the value emitted by the overdue check use case, and statusData is
         * passed through unchanged from the caller.
         */
        data class ShowOverdueAmountDialog(
            val showDialog: Boolean,
            val statusData: LoanStatusData?
        ) : HomeEvent

        data class NavigateToNewLoanTransactionDetail(
            val loanAlias: String
        ) : HomeEvent
    }

    // Placed after every property, so state and events are already initialized when these calls
    // run.
    init {
        loadDiscreetMode(this::refreshState, loansConfig.isHiddenShown)
        // Every StartedEvent on the bus reloads the carousel, and with it the detail and all the
        // slices that loadAll loads.
        coreEventBus.sharedEventFlow.filterIsInstance<StartedEvent>().onEach {
            loadCarousel()
        }.launchIn(viewModelScope)
    }
}
