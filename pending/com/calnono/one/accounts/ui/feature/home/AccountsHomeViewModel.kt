/*
 * Drives the accounts home screen by loading the account carousel and selected account, then the
 * selected account's paged transactions, options, ownership tag, withholding balance, SCA state
 * and PDF or Excel exports. Screen data that must survive recomposition sits in five read-only
 * StateFlows, each backed by a private MutableStateFlow that only this class writes. One-off
 * results such as navigation, offers, errors and tag or balance updates go through a single event
 * channel instead. Each loader wraps a use case with safePrepare and launches the resulting flow
 * in viewModelScope, so pending work stops when the ViewModel is cleared. Selecting an account
 * stores it and then reloads options and transactions, and a short first page of transactions
 * chains straight into loadMoreTransactions.
 */
package com.calnono.one.accounts.ui.feature.home

import app.account2.AccountModel
import app.account2.AccountOwnershipTagModel
import app.account2.AccountType2 as AccountType
import app.account2.AccountWithHoldingBalanceModel
import accounts.carousel.AccountCarouselItem
import carousel.createAccountCarouselItem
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
import com.calnono.one.components.manager.loader.LoadingViewModelManager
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
import injection.config.AppScope
import app.pl.model.DomainError
import app.events6.StartedEvent
import filter.AmountFilter
import filter.TextFilter
import filteritems.FilterEntry
import filteritems.FilterLabel
import account.transactions.items.AccountTransactionItem
import account.transactions.items.AccountTransactionScrollLoadingItem
import account.transactions.items.AccountTransactionSpaceItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.options.AccountOptions
import app.core.result.Result2 as Result
import app.config.SettingsStore
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionPdfModel
import app.account.model.AccountTransactionWrapperModel

/**
 * Contributed into the app-scoped ViewModel multibinding so it can be created through dependency
 * injection. It also implements three delegate interfaces by forwarding to the injected instances.
 * Calls such as safePrepare, loadDiscreetMode, loadFloatingButton and isFloatingButtonVisible
 * therefore run the delegates' code, not code in this class.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class AccountsHomeViewModel(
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
    private val decorator: AccountDecorator,
    private val getAccountTransactionOfferUseCase: GetAccountTransactionOfferUseCase,
    private val getOwnershipTagUseCase: GetOwnershipTagUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val accountsConfig: ProductFeatures,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val lordaTixRepository: LordaTixSource,
    private val staticAppConfig: SettingsStore,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate,
    ProductHomeFloatingButtonViewModelDelegate by productHomeFloatingButtonViewModelDelegate {

    // State of the account carousel. It stays Initial until the first combined emission of
    // accounts and selected account in getAccountsHomeData.
    sealed interface ViewState {

        object Initial : ViewState

        /**
         * selectedAccountPosition is an index into accounts. It is 0 when the selected account's
         * key is not found in the list.
         */
        class Loaded(
            val accounts: List<AccountCarouselItem>,
            val selectedAccountPosition: Int,
        ) : ViewState
    }

    // Options area for the selected account. It is reset to Loading each time
    // getSelectedAccountHomeOptions starts.
    sealed interface OptionsState {

        object Loading : OptionsState

        /**
         * Published for individual accounts only, carrying the option matrix and the navigation
         * options.
         */
        data class OptionsData(
            val matrix: AccountOptions,
            val options: List<NavigationOption>,
        ) : OptionsState

        /**
         * Published for joint accounts, which get an offer list, possibly null, in place of
         * options.
         */
        data class OptionsOfferData(
            val offerList: List<Offer>?,
        ) : OptionsState
    }

    // Transactions list state for the selected account. It moves from Loading or LoadingMore to
    // TransactionsData or Error as the transaction use case emits.
    sealed interface TransactionsState {

        object Loading : TransactionsState

        /**
         * accountModel is nullable. Callers that build this state pass the account taken from the
         * failure result.
         */
        data class Error(
            val accountModel: AccountModel?,
        ) : TransactionsState

        /**
         * Holds the pagination and SCA flag that loadMoreTransactions checks before asking for the
         * next page. isFilterVisible is false whenever the account reports an overdraft balance.
         * isPdfVisible is only computed on the first page; loading more pages leaves it at its
         * default of true.
         */
        data class TransactionsData(
            val accountModel: AccountModel,
            val accountTransactionItems: List<AccountTransactionItem>,
            val pagination: PaginationModel,
            val requestSca: Boolean,
            val filter: AccountTransactionFilterModel?,
            val isFilterVisible: Boolean,
            val isPdfVisible: Boolean = true,
        ) : TransactionsState

        /**
         * Current items with a scroll-loading item appended, shown while the next page is fetched.
         */
        data class LoadingMore(
            val accountTransactionItems: List<AccountTransactionItem>,
        ) : TransactionsState
    }

    // PdfState and ExcelState are separate, so a PDF export and an Excel export can each show
    // their own progress.
    sealed interface PdfState {

        object Idle : PdfState

        object Loading : PdfState
    }

    sealed interface ExcelState {

        object Idle : ExcelState

        object Loading : ExcelState
    }

    // One-shot messages for the screen, delivered through eventFlow rather than kept as state.
    sealed interface Event {

        data object NavigateToGlobalSearch : Event

        data object NavigateToLordaTixMore : Event

        /**
         * Only trackEventType is required. Navigation and section default to the contextual help
         * for the account section.
         */
        data class NavigateToLordaTix(
            val navigation: LordaTixNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            val sectionData: LordaTixSectionData =
                LordaTixSectionData(LordaTixSectionType.ACCOUNT_SECTION_ID.sectionId),
            val trackEventType: AccountsTrackerTag.Account.OperativeType,
        ) : Event

        data class NavigateToTransactionDetail(
            val accountTransactionModel: AccountTransactionModel,
        ) : Event

        data class AccountSelection(
            val selectedAccountPosition: Int,
            val accountsHomeTutorialOffer: Offer?,
        ) : Event

        data class UpdateOwnershipTag(
            val ownershipTypeModel: AccountOwnershipTagModel,
        ) : Event

        data class UpdateWithholdingBalance(
            val accountWithHoldingBalanceModel: AccountWithHoldingBalanceModel,
        ) : Event

        data class GoToOffer(val offer: Offer) : Event

        data class PDFError(val errorMessage: String) : Event

        data class PDFData(val accountTransactionPdfModel: AccountTransactionPdfModel) : Event

        data class ExcelError(val errorMessage: String) : Event

        data class ExcelData(val accountTransactionPdfModel: AccountTransactionPdfModel) : Event

        data class ScaEventObtained(
            val scaState: AccountsTransferErrorType,
        ) : Event

        data class ProcessOffer(
            val offerInput: OfferInput,
        ) : Event
    }

    // Set from getAccountsHomeData or selectAccount. It stays null until one of them runs, so
    // callers reading it early must handle null.
    var selectedAccountPosition: Int? = null

    // Starts as Initial and becomes Loaded once accounts and the selected account have both
    // emitted.
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Initial)
    val viewState = mutableViewState.asStateFlow()
    private val mutableTransactionsState = MutableStateFlow<TransactionsState>(TransactionsState.Loading)
    val transactionsState = mutableTransactionsState.asStateFlow()
    private val mutableOptionsState = MutableStateFlow<OptionsState>(OptionsState.Loading)
    val optionsState = mutableOptionsState.asStateFlow()
    private val mutablePdfState = MutableStateFlow<PdfState>(PdfState.Idle)
    val pdfState = mutablePdfState.asStateFlow()
    private val mutableExcelState = MutableStateFlow<ExcelState>(ExcelState.Idle)
    val excelState = mutableExcelState.asStateFlow()

    // A rendezvous channel, so each send suspends until a collector takes the event. With
    // receiveAsFlow, each event reaches only one collector.
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    // Home data loads through the discreet-mode delegate, which gets loadHomeData as a callback.
    // It loads again on every StartedEvent from the event bus while the ViewModel is alive.
    init {
        loadDiscreetMode(::loadHomeData, accountsConfig.isEnabled)
        coreEventBus.observerEvent()
            .filterIsInstance<StartedEvent>()
            .onEach { loadHomeData() }
            .launchIn(viewModelScope)
    }

    // Combines the accounts list with the selected account. Any later emission from either source
    // recomputes the position and republishes the carousel.
    private fun getAccountsHomeData() {
        safePrepare(getAccountsUseCase)
            .combine(safePrepare(getSelectedAccountUseCase)) { accountsOutput: GetAccountsUseCase.Output, selected: AccountModel ->
                val accounts = accountsOutput.accounts
                // The account is matched by accountKey, not by object identity. For example, with
                // accounts keyed A, B and C and B selected, index is 1. If the selected key is
                // missing, index is -1 and the position falls back to 0.
                val index = accounts.indexOfFirst { model: AccountModel -> model.accountKey == selected.accountKey }
                selectedAccountPosition = if (index == -1) 0 else index
                mutableViewState.value = ViewState.Loaded(
                    accounts.map {
                        // The same overdraftAvailable flag from the output is applied to every
                        // carousel item.
                        createAccountCarouselItem(it, accountsOutput.overdraftAvailable)
                    },
                    selectedAccountPosition!!,
                )
                // Sent after the state is published, so the carousel already has its items when
                // the selection event arrives. send suspends until the screen collects it.
                eventChannel.send(
                    Event.AccountSelection(
                        selectedAccountPosition!!,
                        accountsOutput.accountsHomeTutorialOffer,
                    ),
                )
            }.launchIn(viewModelScope)
    }

    // Returns the launched Job so the caller can cancel the lookup.
    fun getTransactionOffer(
        transaction: AccountTransactionModel,
        location: GartaZaLocation?,
        indexLocation: Int,
    ): Job {
        // The screen type is always TRANSACTION here. The location and index come from the caller.
        val input = GetAccountTransactionOfferUseCase.Input(
            AccountTransactionScreenType.TRANSACTION,
            transaction,
            location,
            indexLocation,
        )
        // When no offer applies, the flow falls through to opening the transaction detail.
        // Otherwise it sends GoToOffer and the detail is not opened from here.
        return safePrepare(getAccountTransactionOfferUseCase, input)
            .onEach { offer: Offer? ->
                if (offer == null) {
                    setSelectedAccountTransaction(transaction)
                } else {
                    eventChannel.send(Event.GoToOffer(offer))
                }
            }.launchIn(viewModelScope)
    }

    // Reads a boolean setting that defaults to false when absent.
    fun isHelpBubbleEnabled() = staticAppConfig
        .getBoolean("enableHelpBubbleAccount", false)

    // The floating banner is loaded only while the help bubble is disabled.
    fun loadHomeData() {
        getAccountsHomeData()

        if (isHelpBubbleEnabled().not()) {
            loadFloatingButton(AccountLocation.ACCOUNTS.FLOATING_BANNER_ACCOUNTS_HOME)
        }
    }

    // Appends the next page to an already loaded list. It does nothing unless the current state is
    // TransactionsData.
    fun loadMoreTransactions() {
        val currentState = transactionsState.value as? TransactionsState.TransactionsData
            ?: return
        val pagination = currentState.pagination
        // Stops at the end of the list, or when SCA is required before more transactions can be
        // shown.
        if (pagination.endList || currentState.requestSca) return

        // Passes the current pagination so the use case continues from it, unlike
        // loadTransactions, which passes null.
        safePrepare(getAccountTransactionsUseCase, pagination)
            .onStart {
                // Keeps the already loaded items visible, with a loading item at the end, while
                // the page is fetched.
                mutableTransactionsState.value = TransactionsState.LoadingMore(
                    (currentState.accountTransactionItems + AccountTransactionScrollLoadingItem()).toList(),
                )
            }.onEach { result: Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>> ->
                if (result is Result.Success) {
                    val (account, wrapper) = result.data
                    // The grouping works from the wrapper's full transaction list. The result
                    // replaces the state's items rather than being appended to the old ones here.
                    val transactions = decorator.defaultGroupTransactions(
                        wrapper.accountTransactions,
                        wrapper.requestSca,
                        wrapper.filter?.isActive() == true,
                    )
                    // Leaves room at the end of the list for the floating button
                    if (isFloatingButtonVisible()) {
                        // Unlike loadTransactions, the spacer is added even when the list is
                        // empty.
                        transactions.add(AccountTransactionSpaceItem())
                    }
                    // isPdfVisible is not passed, so it defaults to true after loading more.
                    mutableTransactionsState.value = TransactionsState.TransactionsData(
                        account,
                        transactions,
                        wrapper.paginationModel,
                        wrapper.requestSca,
                        wrapper.filter,
                        account.overdraftBalance != true,
                    )
                }
                if (result is Result.Failure) {
                    val (account, _) = result.error
                    // When earlier items exist, a failure restores the state captured before the
                    // request. This drops the LoadingMore placeholder. Only an empty list turns a
                    // failure into Error.
                    if (currentState.accountTransactionItems.isNotEmpty()) {
                        mutableTransactionsState.value = currentState.copy()
                    } else {
                        mutableTransactionsState.value = TransactionsState.Error(account)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Always sends exactly one UpdateOwnershipTag per emitted result. If the data is null or the
    // call fails, the fallback model is built only from the selected account's id.
    fun loadOwnershipTag(selectedAccount: Identifiable) {
        safePrepare(getOwnershipTagUseCase, selectedAccount)
            .onEach {
                if (it is Result.Success) {
                    it.data?.let { ownershipTagModel: AccountOwnershipTagModel ->
                        eventChannel.send(Event.UpdateOwnershipTag(ownershipTagModel))
                    } ?: eventChannel.send(
                        Event.UpdateOwnershipTag(
                            AccountOwnershipTagModel(
                                selectedAccount.id,
                            ),
                        ),
                    )
                }
                if (it is Result.Failure) {
                    eventChannel.send(
                        Event.UpdateOwnershipTag(
                            AccountOwnershipTagModel(
                                selectedAccount.id,
                            ),
                        ),
                    )
                }
            }.launchIn(viewModelScope)
    }

    // Loads the first page from scratch: a null pagination, with the state set to Loading before
    // the use case runs.
    fun loadTransactions() {
        safePrepare(getAccountTransactionsUseCase, null)
            .onStart { mutableTransactionsState.value = TransactionsState.Loading }
            .onEach { result: Result<Pair<AccountModel, AccountTransactionWrapperModel>, Pair<AccountModel, DomainError>> ->
                if (result is Result.Success) {
                    val (account, wrapper) = result.data
                    // The third argument is true only when a filter exists and reports itself
                    // active. A null filter counts as inactive.
                    val transactions = decorator.defaultGroupTransactions(
                        wrapper.accountTransactions,
                        wrapper.requestSca,
                        wrapper.filter?.isActive() == true,
                    )
                    // The spacer for the floating button is added only when there are
                    // transactions, so an empty list keeps its own layout.
                    if (isFloatingButtonVisible() && wrapper.accountTransactions.isNotEmpty()) {
                        transactions.add(AccountTransactionSpaceItem())
                    }
                    // isPdfVisible depends on whether the decorator finds transactions, so an
                    // empty account hides the export.
                    mutableTransactionsState.value = TransactionsState.TransactionsData(
                        account,
                        transactions,
                        wrapper.paginationModel,
                        wrapper.requestSca,
                        wrapper.filter,
                        isFilterVisible = account.overdraftBalance != true,
                        isPdfVisible = decorator.hasTransactions(wrapper.accountTransactions),
                    )
                    // The withholding balance is requested only when the isVisible flag is false,
                    // and the same flag guards the failure fallback below.
                    if (!accountsConfig.isVisible) {
                        loadWithholdingBalance(account)
                    }
                    // Fetch the next page right away when the first one is too short
                    if (wrapper.accountTransactions.size < accountsConfig.maxDays &&
                        !wrapper.paginationModel.endList
                    ) {
                        // The guard above uses the maxDays setting. For example, with maxDays 20,
                        // a first page of 12 items and endList false, this fetches another page.
                        // loadMoreTransactions reads the TransactionsData just published, so it
                        // proceeds unless SCA is required.
                        loadMoreTransactions()
                    }
                }
                if (result is Result.Failure) {
                    val (account, _) = result.error
                    // A failure always replaces the list with Error, because no earlier items are
                    // kept on a first load.
                    mutableTransactionsState.value = TransactionsState.Error(account)
                    if (!accountsConfig.isVisible) {
                        // Sends a balance model built only from the account id, so the screen
                        // still receives an update when loading fails.
                        eventChannel.send(
                            Event.UpdateWithholdingBalance(
                                AccountWithHoldingBalanceModel(
                                    account.id,
                                ),
                            ),
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Sends one UpdateWithholdingBalance per emitted result. On failure it sends a model built
    // only from the account id.
    fun loadWithholdingBalance(selectedAccount: Identifiable) {
        safePrepare(getHomeWithholdingBalanceUseCase, selectedAccount)
            .onEach { result: Result<AccountWithHoldingBalanceModel, DomainError> ->
                if (result is Result.Success) {
                    eventChannel.send(Event.UpdateWithholdingBalance(result.data))
                }
                if (result is Result.Failure) {
                    eventChannel.send(
                        Event.UpdateWithholdingBalance(
                            AccountWithHoldingBalanceModel(
                                selectedAccount.id,
                            ),
                        ),
                    )
                }
            }.launchIn(viewModelScope)
    }

    // The click handlers launch a coroutine because sending on the rendezvous channel suspends
    // until the screen collects.
    fun onClickLordaTixButton() {
        viewModelScope.launch {
            eventChannel.send(
                Event.NavigateToLordaTix(
                    trackEventType = AccountsTrackerTag.Account.OperativeType.CONTEXTUAL_HELP,
                ),
            )
        }
    }

    // Wraps the tapped offer in an OfferInput for the screen to process.
    fun onClickFloatingButton(offer: Offer) {
        viewModelScope.launch {
            eventChannel.send(Event.ProcessOffer(OfferInput(offer)))
        }
    }

    fun onClickGlobalSearchButton() {
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToGlobalSearch)
        }
    }

    fun onClickMoreButton() {
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToLordaTixMore)
        }
    }

    // Clears only the part of the filter that matches the removed label. Any other entry type
    // resets the whole filter to a fresh model.
    fun removeFilter(
        filter: AccountTransactionFilterModel,
        type: FilterEntry,
    ) {
        val newFilter: AccountTransactionFilterModel = when (type) {
            is FilterLabel.Concept -> filter.copy(textFilter = TextFilter())
            is FilterLabel.Date -> filter.copy(dateFilter = DateFilter())
            is FilterLabel.Amount -> filter.copy(amountFilter = AmountFilter())
            is FilterLabel.Transaction -> filter.copy(expenseIncomeFilter = ExpenseIncomeFilter())
            is FilterLabel.Type -> filter.copy(accountTransactionTypeFilter = AccountTransactionTypeFilter())
            else -> AccountTransactionFilterModel()
        }
        // onCompletion also runs after a failure or cancellation, so transactions reload whether
        // or not the filter was saved.
        safePrepare(setAccountTransactionFilterUseCase, newFilter)
            .onCompletion { loadTransactions() }
            .launchIn(viewModelScope)
    }

    // The position is stored only after the selection use case finishes, and then options and
    // transactions are reloaded. onCompletion runs these steps even if saving the selection
    // failed.
    fun selectAccount(
        account: Identifiable,
        selectedAccountPosition: Int,
    ) {
        safePrepare(setSelectedAccountUseCase, account)
            .onCompletion {
                // Qualified with this@ because the parameter of the same name shadows the
                // property.
                this@AccountsHomeViewModel.selectedAccountPosition = selectedAccountPosition
                getSelectedAccountHomeOptions()
                loadTransactions()
            }
            .launchIn(viewModelScope)
    }

    // Navigates to the detail once for each emission of the save use case. An empty flow sends no
    // navigation event.
    fun setSelectedAccountTransaction(accountTransaction: AccountTransactionModel) {
        val input = SetSelectedAccountTransactionUseCase.Input(
            AccountTransactionScreenType.TRANSACTION,
            accountTransaction,
        )
        safePrepare(setSelectedAccountTransactionUseCase, input)
            .onEach {
                eventChannel.send(Event.NavigateToTransactionDetail(accountTransaction))
            }
            .launchIn(viewModelScope)
    }

    // Stores the selection only. Unlike selectAccount, it reloads nothing and leaves
    // selectedAccountPosition unchanged.
    fun setSelectedAccount(account: Identifiable) {
        safePrepare(setSelectedAccountUseCase, account).launchIn(viewModelScope)
    }

    // Clears an active filter when search is not shown. Null or inactive filters are left as they
    // are.
    fun applyActiveFilter(activeFilter: AccountTransactionFilterModel?) {
        if (activeFilter != null &&
            accountsConfig.isShowSearch.not() &&
            activeFilter.isActive()
        ) {
            // Uses FilterEntry.Empty, so removeFilter handles it through its branch for other
            // entry types.
            removeFilter(activeFilter, FilterEntry.Empty)
        }
    }

    // The Excel export runs the same use case as the PDF export and differs only in its state flow
    // and events. The state goes back to Idle on completion, including after failure or
    // cancellation.
    fun getAccountTransactionsExcel() = safePrepare(prepareAccountTransactionsPdfUseCase)
        .onStart {
            mutableExcelState.value = ExcelState.Loading
        }.onEach { result: Result<AccountTransactionPdfModel, DomainError> ->
            if (result is Result.Success) {
                eventChannel.send(Event.ExcelData(result.data))
            }
            if (result is Result.Failure) {
                // Only the error message is forwarded to the screen.
                eventChannel.send(Event.ExcelError(result.error.message))
            }
        }.onCompletion {
            mutableExcelState.value = ExcelState.Idle
        }.launchIn(viewModelScope)

    // The PDF export sends PDFData or PDFError, and the state returns to Idle once the flow
    // completes.
    fun getAccountTransactionsPDF() = safePrepare(prepareAccountTransactionsPdfUseCase)
        .onStart {
            mutablePdfState.value = PdfState.Loading
        }.onEach { result: Result<AccountTransactionPdfModel, DomainError> ->
            if (result is Result.Success) {
                eventChannel.send(Event.PDFData(result.data))
            }
            if (result is Result.Failure) {
                eventChannel.send(Event.PDFError(result.error.message))
            }
        }.onCompletion {
            mutablePdfState.value = PdfState.Idle
        }.launchIn(viewModelScope)

    // Returns the integer value of the repository's current button style.
    fun getLordaTixValue(): Int = lordaTixRepository.buttonStyle().value

    // Shows the loader before the SCA state is fetched and calls showDelay on completion. Each
    // state obtained is sent as its own event.
    fun getScaState() = safePrepare(getHomeScaStateUseCase)
        .onStart { loadingViewModelManager.showMessage() }
        .onEach { state: AccountsTransferErrorType ->
            eventChannel.send(Event.ScaEventObtained(state))
        }
        .onCompletion { loadingViewModelManager.showDelay() }
        .launchIn(viewModelScope)

    // Only individual and joint account types publish a result. Until one arrives, the options
    // state stays Loading.
    fun getSelectedAccountHomeOptions() = safePrepare(getAccountHomeOptionsUseCase)
        .onStart { mutableOptionsState.value = OptionsState.Loading }
        .onEach { output: GetAccountHomeOptionsUseCase.Output ->
            when (output.accountModelType) {
                // Individual accounts get the option matrix together with the home navigation
                // options.
                AccountType.IndividualType ->
                    mutableOptionsState.value = OptionsState.OptionsData(
                        output.accountOptions,
                        output.homeOptions,
                    )

                // Joint accounts get only the offer list, with no options.
                AccountType.JointType ->
                    mutableOptionsState.value = OptionsState.OptionsOfferData(
                        output.offer,
                    )
            }
        }
        .launchIn(viewModelScope)
}
