/*
 * Drives an accounts home screen: it loads the account list and the stored selected account, maps
 * them into carousel items, then loads transactions, withholding balances, shortcut options and
 * ownership tags for the selected account. Each action runs a use case through safePrepare and
 * launches the flow in viewModelScope. Results go into one MutableStateFlow of State, while
 * navigation, loading and export outcomes go out as events on a SharedFlow. The private accounts
 * list and State.accounts are patched by index, so the two lists must keep the same order.
 */
package com.calnono.one.accounts.ui.feature.home

import accounts.AccountHomeItem
import app.account2.AccountModel
import app.account2.AccountType2 as AccountType
import app.account2.AccountWithHoldingBalanceModel
import account.options.AccountOptions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.domain.usecase.GetAccountTransactionOfferUseCase
import com.calnono.one.accounts.domain.usecase.SetSelectedAccountTransactionUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountHomeOptionsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountTransactionsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetAccountsUseCase
import com.calnono.one.accounts.domain.usecase.home.GetHomeScaStateUseCase
import com.calnono.one.accounts.domain.usecase.home.GetHomeWithholdingBalanceUseCase
import com.calnono.one.accounts.domain.usecase.home.GetOwnershipTagUseCase
import com.calnono.one.accounts.domain.usecase.home.GetSelectedAccountUseCase
import com.calnono.one.accounts.domain.usecase.home.PrepareAccountTransactionsPdfUseCase
import com.calnono.one.accounts.domain.usecase.home.SetSelectedAccountUseCase
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.AccountsTransferErrorType
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import app.productfeatures.ProductFeatures
import ralnorio.LordaTixSource
import app.accounts.decorator.AccountDecorator
import app.accounts.decorator.TitleSectionProvider
import app.events6.StartedEvent
import filter.AmountFilter
import filter.TextFilter
import ui.summary2.FilterChipItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import resources.ResourceIds
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import result.data
import injection.config.AppScope
import app.config.SettingsStore
import app.shortcut.CommonOptionView
import account.transactions.items.AccountTransactionEmptyItem
import account.transactions.items.AccountTransactionItem
import account.transactions.items.AccountTransactionSpaceItem
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionPdfModel

/**
 * Anvil registers this as a ViewModel multibinding in AppScope. Interface delegation makes
 * safePrepare, loadDiscreetMode, loadHelpFloatingButton and isFloatingButtonVisible callable here
 * without a qualifier, and those calls go to the injected delegate instances.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class AccountsHomeComposeViewModel(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val getAccountTransactionsUseCase: GetAccountTransactionsUseCase,
    private val setSelectedAccountUseCase: SetSelectedAccountUseCase,
    private val setSelectedAccountTransactionUseCase: SetSelectedAccountTransactionUseCase,
    private val getHomeWithholdingBalanceUseCase: GetHomeWithholdingBalanceUseCase,
    private val getAccountHomeOptionsUseCase: GetAccountHomeOptionsUseCase,
    private val getHomeScaStateUseCase: GetHomeScaStateUseCase,
    private val prepareAccountTransactionsPdfUseCase: PrepareAccountTransactionsPdfUseCase,
    private val setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
    private val getAccountTransactionOfferUseCase: GetAccountTransactionOfferUseCase,
    private val getOwnershipTagUseCase: GetOwnershipTagUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
    private val accountsConfig: ProductFeatures,
    private val decorator: AccountDecorator,
    private val accountHomeOptionDecorator: TitleSectionProvider,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val mapper: AccountHomeMapper,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: SettingsStore,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate,
    ProductHomeFloatingButtonViewModelDelegate by productHomeFloatingButtonViewModelDelegate {

    // Holds the whole screen as one immutable snapshot. Every change goes through state.update
    // with copy, so flows running at the same time each change only their own fields.
    // selectedAccountPosition indexes both this accounts list and the private accounts list.
    data class State(
        val selectedAccountPosition: Int = 0,
        val accounts: List<AccountHomeItem> = listOf(),
        val showLoadingMoreTransactions: Boolean = false,
        val isTransactionLoading: Boolean = false,
        val isTransactionLoadingMore: Boolean = false,
        val transactionData: TransactionsData? = null,
        val showTransactionError: Boolean = false,
        val shortcutsOptions: OptionsData? = null,
        val shortcutsOffer: List<OptionsOffer>? = null,
        val scaState: AccountsTransferErrorType? = null
    ) {
        /**
         * Holds the rendered items for one account, plus the pagination model that
         * loadMoreTransactions sends back to the use case. isPdfVisible comes from
         * decorator.hasTransactions on the raw transactions, not from the item list, which may
         * hold only placeholder or space items.
         */
        data class TransactionsData(
            val accountModel: AccountModel,
            val accountTransactionItems: List<AccountTransactionItem>,
            val pagination: PaginationModel,
            val requestSca: Boolean,
            val filter: AccountTransactionFilterModel?,
            val isPdfVisible: Boolean
        )

        /**
         * Shortcut options for an IndividualType account. getSelectedAccountHomeOptions clears
         * shortcutsOffer whenever it sets this, and clears this whenever it sets shortcutsOffer,
         * so at most one of the two is non-null after it runs.
         */
        data class OptionsData(
            val matrix: AccountOptions,
            val options: List<NavigationOption>,
            val optionsView: List<CommonOptionView>
        )

        /**
         * Pairs an offer with the location at the same index in the use case's location list; used
         * for JointType accounts.
         */
        data class OptionsOffer(
            val offer: Offer,
            val location: GartaZaLocation
        )
    }

    // One-shot signals for the screen. The events MutableSharedFlow has no replay, so an event
    // emitted while nothing collects is dropped, and emit suspends until every active collector
    // has received it.
    sealed interface AccountsHomeComposeViewModelEvent {
        /**
         * Sent after the accounts load so the screen can move the carousel to the stored account.
         * It also carries the tutorial offer from the accounts use case, which may be null.
         */
        data class AccountSelection(
            val selectedAccountPosition: Int,
            val accountsHomeTutorialOffer: Offer?
        ) : AccountsHomeComposeViewModelEvent

        data class ProcessOffer(val offerInput: OfferInput) : AccountsHomeComposeViewModelEvent

        data class NavigateToTransactionDetail(val accountTransactionModel: AccountTransactionModel) :
            AccountsHomeComposeViewModelEvent

        /**
         * The defaults point at the contextual help home and the account section id, and
         * onClickLordaTixButton supplies only trackEventType.
         */
        data class NavigateToLordaTix(
            val navigation: LordaTixNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            val sectionData: LordaTixSectionData = LordaTixSectionData(LordaTixSectionType.ACCOUNT_SECTION_ID.sectionId),
            val trackEventType: AccountsTrackerTag.Account.OperativeType
        ) : AccountsHomeComposeViewModelEvent

        data object NavigateToLordaTixMore : AccountsHomeComposeViewModelEvent
        data object NavigateToGlobalSearch : AccountsHomeComposeViewModelEvent

        /**
         * Emitted by getScaState for each value the home Sca state use case produces.
         */
        data class ScaStateObtained(val scaState: AccountsTransferErrorType) : AccountsHomeComposeViewModelEvent
        /**
         * Sent in true/false pairs around the account load, both exports and the Sca state
         * request. The false comes from onCompletion, so it is sent whether the flow ends normally
         * or with an error.
         */
        data class ScreenLoading(val isLoading: Boolean) : AccountsHomeComposeViewModelEvent

        /**
         * Export results: the Excel and PDF variants carry the same AccountTransactionPdfModel
         * type, and the screen tells them apart only by which event arrives.
         */
        data class ExcelData(val accountTransactionPdfModel: AccountTransactionPdfModel) : AccountsHomeComposeViewModelEvent
        data class PDFData(val accountTransactionPdfModel: AccountTransactionPdfModel) : AccountsHomeComposeViewModelEvent
        /**
         * The error variants carry the message taken from the Failure's error.
         */
        data class ExcelError(val errorMessage: String) : AccountsHomeComposeViewModelEvent
        data class PDFError(val errorMessage: String) : AccountsHomeComposeViewModelEvent
        /**
         * Emitted by getTransactionOffer when the use case returns an offer rather than null.
         */
        data class GoToOffer(val offer: Offer, val location: GartaZaLocation) : AccountsHomeComposeViewModelEvent
    }

    // Domain models in the same order as State.accounts. This is first assigned in
    // getAccountsHomeData's zip block and later replaced by patched copies. If
    // updateSelectAccount, loadWithholdingBalance or the failure path of loadTransactions reads it
    // before that first load, it throws UninitializedPropertyAccessException.
    private lateinit var accounts: List<AccountModel>

    // Only stateFlow is exposed, and it is read-only; every write goes through this private field.
    private val state = MutableStateFlow(State())
    val stateFlow = state.asStateFlow()
    // Created with the default settings, meaning no replay and no extra buffer.
    private val events = MutableSharedFlow<AccountsHomeComposeViewModelEvent>()
    val eventsFlow = events.asSharedFlow()

    // initialize is passed to loadDiscreetMode together with the feature flag, so the first load
    // is left to that delegate rather than started here directly.
    init {
        loadDiscreetMode(::initialize, accountsConfig.isEnabled)

        // Every StartedEvent on the shared bus runs initialize again for as long as viewModelScope
        // lives. Nothing merges or cancels these repeated reloads.
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach { initialize() }
            .launchIn(viewModelScope)
    }

    // Public so the screen can ask for a full refresh. Each call launches new flows and does not
    // cancel the earlier ones.
    fun initialize() {
        getAccountsHomeData()
        loadHelpFloatingButton(AccountLocation.ACCOUNTS.FLOATING_BANNER_ACCOUNTS_HOME)
    }

    // zip pairs the first value of the accounts flow with the first value of the selected-account
    // flow, the second with the second, and so on, and stops when either flow ends. The block
    // below runs once for each pair.
    private fun getAccountsHomeData() {
        safePrepare(getAccountsUseCase)
            .onStart { events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(true)) }
            .zip(safePrepare(getSelectedAccountUseCase)) { accountsOutput, selectedAccount ->
                this.accounts = accountsOutput.accounts
                // The stored selection is matched by reference, and if it is missing, position 0
                // is used. Example: references [A, B, C] with C selected gives 2; with D selected,
                // indexOfFirst gives -1, which becomes 0. An empty list also gives 0.
                val selectedAccountPosition =
                    this.accounts.indexOfFirst { it.reference == selectedAccount.reference }.let {
                        if (it == -1) 0 else it
                    }
                // map keeps the order, so index i in State.accounts and in accounts refers to the
                // same account.
                val mappedAccounts = this.accounts.map(mapper::toViewModel)
                state.update {
                    it.copy(
                        accounts = mappedAccounts,
                        selectedAccountPosition = selectedAccountPosition
                    )
                }
                // Emitted after the state update, so a collector reacting to this event already
                // sees the new accounts and position in stateFlow.
                events.emit(
                    AccountsHomeComposeViewModelEvent.AccountSelection(
                        selectedAccountPosition,
                        accountsOutput.accountsHomeTutorialOffer
                    )
                )
            }
            .onCompletion { events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(false)) }
            .launchIn(viewModelScope)
    }

    // Loads the first page for the account the use case treats as selected, passing null
    // pagination. The position is read before launching, so the failure path patches the account
    // that was selected when this load started.
    fun loadTransactions() {
        val selectedAccountIndex = state.value.selectedAccountPosition

        // Clears any earlier error and marks loading before the first result arrives.
        safePrepare(getAccountTransactionsUseCase, null)
            .onStart { state.update { it.copy(isTransactionLoading = true, showTransactionError = false) } }
            .onEach { result ->
                if (result is Success) {
                    // data is a pair: first is the account model, and second holds the
                    // transactions, pagination, requestSca and filter.
                    val accountTransactionWrapper = result.data

                    // The items are built inside the update lambda, and update may run that lambda
                    // again if another flow changed the state in the meantime.
                    state.update {
                        val transactionItems = decorator
                            .buildTransactionItems(
                                accountTransactionWrapper.second.accountTransactions,
                                accountTransactionWrapper.second.requestSca,
                                accountTransactionWrapper.second.filter?.isActive() ?: false,
                                true
                            )
                        // Leaves room below the last transaction for the floating button
                        if (isFloatingButtonVisible() && accountTransactionWrapper.second.accountTransactions.isNotEmpty()) {
                            transactionItems.add(AccountTransactionSpaceItem())
                        }
                        // A placeholder is chosen only when the list holds nothing but space
                        // items. The Sca request comes first, then an active filter, then the
                        // generic empty title and description. Example: no transactions,
                        // requestSca false and an active filter gives the filtered-empty message;
                        // with requestSca true the Sca message wins even when a filter is active.
                        val emptyTx = when {
                            transactionItems.isNotEmpty() && transactionItems.any { item ->
                                item !is AccountTransactionSpaceItem
                            } -> null

                            accountTransactionWrapper.second.requestSca -> {
                                AccountTransactionEmptyItem(
                                    descriptionRes = ResourceIds.transactionsScaRequired
                                )
                            }

                            accountTransactionWrapper.second.filter?.isActive() ?: false -> {
                                AccountTransactionEmptyItem(
                                    descriptionRes = ResourceIds.transactionsEmptyFiltered
                                )
                            }
                            else -> {
                                val titleRes = ResourceIds.transactionsEmptyTitle
                                val descriptionRes = ResourceIds.transactionsEmptyDescription
                                AccountTransactionEmptyItem(
                                    descriptionRes = descriptionRes,
                                    titleRes = titleRes
                                )
                            }
                        }?.run { transactionItems.add(this) }

                        // showLoadingMoreTransactions is true only when the Sca placeholder was
                        // added. With requestSca true and a non-null emptyTx, only the Sca branch
                        // can have been taken.
                        it.copy(
                            transactionData = State.TransactionsData(
                                accountTransactionWrapper.first,
                                transactionItems,
                                accountTransactionWrapper.second.paginationModel,
                                accountTransactionWrapper.second.requestSca,
                                accountTransactionWrapper.second.filter,
                                decorator.hasTransactions(accountTransactionWrapper.second.accountTransactions)
                            ),
                            isTransactionLoading = false,
                            showLoadingMoreTransactions = accountTransactionWrapper.second.requestSca && emptyTx != null
                        )
                    }
                    // The loaded account's balance is fetched here only when export is not
                    // allowed; when export is allowed, updateSelectAccount fetches it instead.
                    if (!accountsConfig.isAllowExport) {
                        loadWithholdingBalance(accountTransactionWrapper.first)
                    }
                    val transactions = accountTransactionWrapper.second.accountTransactions
                    // Pages forward at once while the first page is short. Example: with maxDays
                    // 30, a page of 12 transactions that is not the end list calls
                    // loadMoreTransactions right away. That call reads state.value, which the
                    // update above has already set.
                    if (transactions.size < accountsConfig.maxDays && !accountTransactionWrapper.second.paginationModel.endList) {
                        loadMoreTransactions()
                    }
                }
                // When export is not allowed, a failure first sets the withholding balance of the
                // account captured at the start to WithHoldingBalance(false), and then raises the
                // error flag.
                if (result is Failure) {
                    if (!accountsConfig.isAllowExport) {
                        accounts = accounts.toList()
                        state.update {
                            // Only a RegularAccountHomeCarousel item at the captured position is
                            // replaced; every other item is kept as it is.
                            val updatedAccounts = it.accounts.mapIndexed { i, item ->
                                if (i == selectedAccountIndex && item is AccountHomeItem.RegularAccountHomeCarousel) {
                                    val updatedItem = item.copy(
                                        withHoldingBalance = AccountHomeItem.RegularAccountHomeCarousel.WithHoldingBalance(false)
                                    )
                                    updatedItem
                                } else {
                                    item
                                }
                            }
                            it.copy(
                                accounts = updatedAccounts
                            )
                        }
                    }
                    // The error and loading flags are set in a separate update, after the account
                    // patch.
                    state.update { it.copy(showTransactionError = true, isTransactionLoading = false) }
                }
            }.launchIn(viewModelScope)
    }

    // These guards allow at most one page request at a time, and no request before the first page,
    // after the last page or while Sca is required. Each case returns without any state change.
    fun loadMoreTransactions() {
        val data = state.value.transactionData ?: return
        if (state.value.isTransactionLoadingMore) return
        val paginationModel = data.pagination
        if (paginationModel.endList || data.requestSca) return

        // The loading flag is set synchronously, before the flow launches, so a second call made
        // right after this one is rejected by the check above.
        state.update { it.copy(isTransactionLoadingMore = true, showTransactionError = false) }
        // Sends the current pagination model so that the use case returns the following page.
        safePrepare(getAccountTransactionsUseCase, paginationModel)
            .onEach { result ->
                if (result is Success) {
                    val transactionsWrapper = result.data
                    state.update {
                        // The new transactionData is built only from this result's transactions.
                        // Unlike loadTransactions, no empty placeholder is chosen here, and the
                        // space item is added whenever the floating button is visible, even if the
                        // page is empty.
                        val transactionItems = decorator.buildTransactionItems(
                            transactionsWrapper.second.accountTransactions.toList(),
                            transactionsWrapper.second.requestSca,
                            transactionsWrapper.second.filter?.isActive() ?: false,
                            true
                        )
                        if (isFloatingButtonVisible()) {
                            transactionItems.add(AccountTransactionSpaceItem())
                        }
                        it.copy(
                            isTransactionLoadingMore = false,
                            transactionData = State.TransactionsData(
                                transactionsWrapper.first,
                                transactionItems,
                                transactionsWrapper.second.paginationModel,
                                transactionsWrapper.second.requestSca,
                                transactionsWrapper.second.filter,
                                decorator.hasTransactions(transactionsWrapper.second.accountTransactions)
                            )
                        )
                    }
                }
                // A failed page shows the error only when no items exist yet, so a list already on
                // screen stays visible.
                if (result is Failure) {
                    state.update {
                        val transactionItems = stateFlow.value.transactionData?.accountTransactionItems
                        it.copy(
                            isTransactionLoadingMore = false,
                            showTransactionError = transactionItems == null || transactionItems.isEmpty()
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Clears only the part of the filter that matches the tapped chip by resetting it to a default
    // instance, and keeps the other parts. Any other chip type resets the whole filter. The reload
    // runs in onCompletion, after the filter is stored, and it runs whether the store succeeds or
    // fails.
    fun removeFilter(filter: AccountTransactionFilterModel, type: FilterChipItem) {
        val updatedFilter = when (type) {
            is FilterChipItem.TypeItem -> filter.copy(accountTransactionTypeFilter = AccountTransactionTypeFilter())
            is FilterChipItem.DateItem -> filter.copy(dateFilter = DateFilter())
            is FilterChipItem.ConceptItem -> filter.copy(textFilter = TextFilter())
            is FilterChipItem.AmountItem -> filter.copy(amountFilter = AmountFilter())
            is FilterChipItem.TransactionItem -> filter.copy(
                expenseIncomeFilter = ExpenseIncomeFilter()
            )
            else -> AccountTransactionFilterModel()
        }

        safePrepare(setAccountTransactionFilterUseCase, updatedFilter)
            .onCompletion { loadTransactions() }
            .launchIn(viewModelScope)
    }

    // Replaces any current filter with one that selects only withholdings, then reloads the
    // transactions once the filter is stored.
    fun onPendingSettlementsClicked() {
        val filter = AccountTransactionFilterModel(
            accountTransactionTypeFilter = AccountTransactionTypeFilter(AccountTransactionTypeFilter.Type.WITHHOLDINGS)
        )
        safePrepare(setAccountTransactionFilterUseCase, filter)
            .onCompletion { loadTransactions() }
            .launchIn(viewModelScope)
    }

    // Navigation waits for the selection to be stored and fires once for each value the flow
    // emits; if the flow emits nothing, no navigation happens.
    fun setSelectedAccountTransaction(accountTransaction: AccountTransactionModel) {
        safePrepare(
                setSelectedAccountTransactionUseCase,
                SetSelectedAccountTransactionUseCase.Input(AccountTransactionScreenType.TRANSACTION, accountTransaction)
        ).onEach {
            events.emit(AccountsHomeComposeViewModelEvent.NavigateToTransactionDetail(accountTransaction))
        }.launchIn(viewModelScope)
    }

    // Starts three independent flows: storing the selection, followed by options and transactions;
    // a withholding balance fetch when export is allowed; and the ownership tag lookup. The
    // position must be a valid index of State.accounts, or the lookup throws.
    fun updateSelectAccount(selectedAccountPosition: Int) {
        val selectedAccount = state.value.accounts[selectedAccountPosition]
        safePrepare(setSelectedAccountUseCase, selectedAccount)
            .onCompletion {
                state.update { it.copy(selectedAccountPosition = selectedAccountPosition) }
                getSelectedAccountHomeOptions()
                loadTransactions()
            }
            .launchIn(viewModelScope)
        if (accountsConfig.isAllowExport) {
            // Indexes the private accounts list with the same position, which relies on it
            // matching the order of State.accounts.
            loadWithholdingBalance(accounts[selectedAccountPosition])
        }
        // A result with null data leaves both lists unchanged.
        safePrepare(getOwnershipTagUseCase, selectedAccount)
            .onEach { result ->
                val account = result.data ?: return@onEach

                // Only accountType is copied from the result into the domain model at the selected
                // position. The carousel item is then mapped again from that model so that both
                // lists agree.
                accounts = accounts.mapIndexed { index, accountModel ->
                    if (index == selectedAccountPosition) {
                        accountModel.copy(
                            accountType = account.accountType
                        )
                    } else {
                        accountModel
                    }
                }

                state.update {
                    val updatedAccounts = it.accounts.mapIndexed { index, item ->
                        if (index == selectedAccountPosition) {
                            mapper.toViewModel(accounts[selectedAccountPosition])
                        } else {
                            item
                        }
                    }
                    it.copy(accounts = updatedAccounts)
                }
            }
            .launchIn(viewModelScope)
    }

    // Wraps the offer so the screen can process it. launch is needed because emit suspends.
    fun onClickFloatingButton(offer: Offer) {
        viewModelScope.launch {
            events.emit(AccountsHomeComposeViewModelEvent.ProcessOffer(OfferInput(offer)))
        }
    }

    // Takes the default navigation and section from NavigateToLordaTix and sets only the tracking
    // type.
    fun onClickLordaTixButton() {
        viewModelScope.launch {
             events.emit(
                 AccountsHomeComposeViewModelEvent.NavigateToLordaTix(
                    trackEventType = AccountsTrackerTag.Account.OperativeType.CONTEXTUAL_HELP
                )
            )
        }
    }

    fun onClickMoreButton() {
        viewModelScope.launch {
            events.emit(
                AccountsHomeComposeViewModelEvent.NavigateToLordaTixMore
            )
        }
    }

    fun onClickGlobalSearchButton() {
        viewModelScope.launch {
            events.emit(
                AccountsHomeComposeViewModelEvent.NavigateToGlobalSearch
            )
        }
    }


    // Finds the account by id rather than by position. If no id matches, indexOfFirst gives -1, no
    // index equals it, and both lists stay the same. When the account is found but data is null,
    // it still gets a balance model whose balance is null.
    private fun loadWithholdingBalance(identifiable: Identifiable) {
        safePrepare(getHomeWithholdingBalanceUseCase, identifiable)
            .onEach { result ->
                val accountBalance = result.data?.withHoldingBalance
                val accountIndex = accounts.indexOfFirst { it.id == identifiable.id }
                accounts = accounts.mapIndexed { index, model ->
                    if (index == accountIndex) {
                        model.copy(
                            accountWithHoldingBalance = AccountWithHoldingBalanceModel(
                                model.id,
                                accountBalance
                            )
                        )
                    } else {
                        model
                    }
                }
                state.update { old ->
                    val deferredAccounts = old.accounts.mapIndexed { currentIndex, item ->
                        if (currentIndex == accountIndex && item is AccountHomeItem.RegularAccountHomeCarousel) {
                            // amount is null when the result carried no balance.
                            val amount = accountBalance?.amount
                            item.copy(
                                withHoldingBalance = AccountHomeItem.RegularAccountHomeCarousel.WithHoldingBalance(
                                    false, amount
                                )
                            )
                        } else {
                            item
                        }
                    }
                    old.copy(accounts = deferredAccounts)
                }
            }.launchIn(viewModelScope)

    }

    // Shortcut Options

    private fun getSelectedAccountHomeOptions() = safePrepare(getAccountHomeOptionsUseCase)
        .onEach { rawOptions ->
            when(rawOptions.accountModelType) {
                // Individual accounts get option views built by the title section provider, and
                // any offers from an earlier run are cleared.
                AccountType.IndividualType -> {
                    state.update { oldState ->
                        val optionsView = rawOptions.homeOptions.map {
                            accountHomeOptionDecorator.toOptionView(it)
                        }
                        val optionsData = State.OptionsData(
                            rawOptions.accountOptions,
                            rawOptions.homeOptions,
                            optionsView
                        )
                        oldState.copy(shortcutsOptions = optionsData, shortcutsOffer = null)
                    }
                }
                // Joint accounts get offers instead of options. An offer is kept only if it is
                // non-null and a location exists at its index. Example: offers [o1, null, o3] with
                // two locations gives only o1 paired with location 0, because o3 has no location
                // at index 2. A null offer list gives null shortcutsOffer.
                AccountType.JointType -> {
                    state.update { oldState ->
                        val optionsOfferData = rawOptions.offer?.mapIndexedNotNull { index, offer ->
                            if (offer != null && rawOptions.location.size > index) {
                                State.OptionsOffer(offer, rawOptions.location[index])
                            } else {
                                null
                            }
                        }
                        oldState.copy(shortcutsOptions = null, shortcutsOffer = optionsOfferData)
                    }
                }
            }
        }.launchIn(viewModelScope)

    // Wraps the request in ScreenLoading events and turns the result into PDFData or PDFError.
    fun getAccountTransactionsPDF() = safePrepare(prepareAccountTransactionsPdfUseCase)
        .onStart { events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(true)) }
        .onEach { result ->
            if (result is Success) {
                events.emit(AccountsHomeComposeViewModelEvent.PDFData(result.data))
            }
            if (result is Failure) {
                events.emit(AccountsHomeComposeViewModelEvent.PDFError(result.error.message))
            }
        }.onCompletion {
            events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(false))
        }.launchIn(viewModelScope)

    // Runs the same prepare use case and loading events as the PDF export, but emits ExcelData or
    // ExcelError.
    fun getAccountTransactionsExcel() = safePrepare(prepareAccountTransactionsPdfUseCase)
        .onStart { events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(true)) }
        .onEach { result ->
            if (result is Success) {
                events.emit(AccountsHomeComposeViewModelEvent.ExcelData(result.data))
            }
            if (result is Failure) {
                events.emit(AccountsHomeComposeViewModelEvent.ExcelError(result.error.message))
            }
        }.onCompletion {
            events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(false))
        }.launchIn(viewModelScope)

    // Shows the offer for a tapped transaction when the use case returns one. When it returns
    // null, this stores the transaction and goes to its detail instead.
    fun getTransactionOffer(
        transaction: AccountTransactionModel,
        location: GartaZaLocation,
        indexLocation: Int
    ) = safePrepare(getAccountTransactionOfferUseCase, GetAccountTransactionOfferUseCase.Input(
        AccountTransactionScreenType.TRANSACTION, transaction, location, indexLocation))
        .onEach { offer ->
            if (offer == null) {
                setSelectedAccountTransaction(transaction)
            } else {
                events.emit(
                    AccountsHomeComposeViewModelEvent.GoToOffer(
                        offer,
                        location = location
                    )
                )
            }
        }
        .launchIn(viewModelScope)

    // Reads a boolean from the settings store, and returns false when the key is unset.
    fun isHelpBubbleEnabled() = staticAppConfig.getBoolean("enableHelpBubbleAccount", false)

    // Returns the current value of buttonStyle when called. Later changes are not pushed through
    // this method.
    fun getLordaTixCounter(): Int {
        return lordaTixRepository.buttonStyle.value
    }

    // Forwards each value from the use case as ScaStateObtained, between a pair of loading events.
    fun getScaState() = safePrepare(getHomeScaStateUseCase)
        .onStart { events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(true)) }
        .onEach {
            events.emit(AccountsHomeComposeViewModelEvent.ScaStateObtained(it))
        }.onCompletion {
            events.emit(AccountsHomeComposeViewModelEvent.ScreenLoading(false))
        }
        .launchIn(viewModelScope)

}
