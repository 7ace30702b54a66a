/*
 * Drives a settings screen where the user picks which accounts are used for BraraVio and,
 * optionally, a percentage amount, then saves that selection. Loading starts in init: the
 * available accounts are fetched and filtered first, and only then are the saved accounts loaded
 * and turned into display items, because item building matches saved accounts against the stored
 * available list. All results flow into one immutable state held in a MutableStateFlow and rebuilt
 * with copy, while one-off signals go through a channel exposed as events. Public methods edit the
 * items, type and amount in state, and updateBraraVioAccounts validates and persists them.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts.model.AvailableAccountItem
import app.core.result.Result2 as Result
import app.logging4.Logger2
import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent
import app.validation.Validatable
import account.mapping.AvailableAccountMapper
import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType
import com.calnono.one.pl.braravio.domain.usecase.GetAllAvailableAccountsUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioAccountsUseCase
import com.calnono.one.pl.braravio.domain.usecase.ResetAccountListDataUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioAccountsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import braravio.presentation.BraraVioMapper
import lorvivel.BraraVioAccountItem
import lorvivel.BraraVioItem
import util.extensions.logTag

/**
 * Contributed to the app-scoped ViewModel multibinding, so it is created through that graph with
 * the four use cases and two mappers injected.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BraraVioSettingsViewModel(
    private val getBraraVioAccountsUseCase: GetBraraVioAccountsUseCase,
    private val getAllAvailableAccountsUseCase: GetAllAvailableAccountsUseCase,
    private val setBraraVioAccountsUseCase: SetBraraVioAccountsUseCase,
    private val braraVioItemMapper: BraraVioMapper,
    private val availableAccountItemMapper: AvailableAccountMapper,
    private val resetAccountListDataUseCase: ResetAccountListDataUseCase
) : ViewModel() {

    /**
     * Single source of screen state; every update reads state.value, copies it with changes and
     * emits the result, so each writer builds on the latest value it sees.
     */
    private val stateFlow = MutableStateFlow(BraraVioSettingsState.getDefault())
    val state: StateFlow<BraraVioSettingsState> = stateFlow

    /**
     * Rendezvous channel: send suspends until the UI collects, and receiveAsFlow hands each event
     * to one collector only, so events are not replayed to later collectors.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events get() = eventChannel.receiveAsFlow()

    /**
     * Number of item slots buildBraraVioItems pads up to; it starts at 2 and is lowered in
     * getAllAvailableAccounts when fewer than two accounts qualify.
     */
    private var minItemCount: Int = 2

    /**
     * Both flows are launched here without waiting for each other, and the results of the reset
     * are not observed.
     */
    init {
        resetAccountList()
        getAllAvailableAccounts()
    }

    /**
     * Saves an empty selection; on success the available accounts are fetched again, while a
     * failure only clears loading.
     */
    private fun removeSelectedBraraVioAccounts() {
        setBraraVioAccountsUseCase.prepare(emptyList())
            .onStart {
                stateFlow.emit(state.value.copy(loading = true))
            }.onEach {
                when (it) {
                    is Result.Success -> {
                        getAllAvailableAccounts()
                    }
                    is Result.Failure -> {
                        /* Not relevant */
                    }
                }
            }.onCompletion {
                stateFlow.emit(state.value.copy(loading = false))
            }.launchIn(viewModelScope)
    }

    private fun resetAccountList() {
        resetAccountListDataUseCase.prepare(Unit).launchIn(viewModelScope)
    }

    /**
     * Only an explicit false reloads; null, the value before emitBraraVioEnabledState runs, leaves
     * the list untouched.
     */
    fun reloadAccountsIfNotSecured() {
        if (state.value.isDeviceSecured == false) {
            loadBraraVioAccounts()
        }
    }

    /**
     * Sets the amount error to true on failure or clears it to null, never to false; announce
     * additionally sends AnnounceValidationError.
     */
    private fun toggleValidationState(validationFailed: Boolean, announce: Boolean) {
        viewModelScope.launch {
            stateFlow.emit(
                state.value.copy(
                    percentageAmountReference = state.value.percentageAmountReference.copy(
                        error = if (validationFailed) true else null
                    )
                )
            )
            if (announce) {
                eventChannel.send(ViewEvent.AnnounceValidationError)
            }
        }
    }

    /**
     * Passes when the feature is off, when the type is NOMINAL, or when the value lies in 1 to
     * 10,000,000 inclusive. Example: enabled, PERCENTAGE and a value of 0 or null gives false,
     * while 10,000,000 gives true.
     */
    private fun isAmountValid(): Boolean {
        val value = state.value.percentageAmountReference.value
        return !state.value.isBraraVioEnabled || value in 1..<10000001
                || state.value.braraVioPresentationType == BraraVioPresentationType.NOMINAL
    }

    /**
     * Loads the saved selection; with emitScreenLoadedEvent it sends ScreenLoaded after loading
     * clears, whether the load succeeded, failed or threw.
     */
    private fun loadBraraVioAccounts(emitScreenLoadedEvent: Boolean = false) =
        getBraraVioAccountsUseCase.prepare(Unit)
            .onStart {
                stateFlow.emit(state.value.copy(loading = true))
            }
            .onEach {
                when (it) {
                    is Result.Success -> {
                        // The type is inferred from the first saved amount: 0 means NOMINAL and
                        // anything else PERCENTAGE, matching buildAccountsToSave, which saves 0
                        // for non-percentage types. Example: amounts [25, 25] give PERCENTAGE and
                        // an amount reference of 25.
                        if (it.data.isNotEmpty()) {
                            stateFlow.emit(
                                state.value.copy(
                                    braraVioPresentationType = if (it.data.firstOrNull()?.amount == 0) {
                                        BraraVioPresentationType.NOMINAL
                                    } else {
                                        BraraVioPresentationType.PERCENTAGE
                                    }
                                )
                            )
                            // The device check is requested only when a selection already exists.
                            eventChannel.send(ViewEvent.CheckIfDeviceIsSecured)
                        }
                        // Item building and the amount update run even when nothing is saved; an
                        // empty list then yields the default account item plus padding and a null
                        // amount reference.
                        buildBraraVioItems(it.data)
                        updatePercentageAmount(it.data.firstOrNull()?.amount)
                    }
                    is Result.Failure -> {
                        emitDisplayScreenError()
                    }
                }
            }
            .catch { throwable ->
                Logger2.logError(logTag(), throwable)
                emitDisplayScreenError()
            }
            .onCompletion {
                stateFlow.emit(state.value.copy(loading = false))
                if (emitScreenLoadedEvent) {
                    eventChannel.send(ViewEvent.ScreenLoaded)
                }
            }
            .launchIn(viewModelScope)

    /**
     * Public so the screen can refresh the list; each call starts a new collection in
     * viewModelScope.
     */
    fun getAllAvailableAccounts() = getAllAvailableAccountsUseCase.prepare(Unit)
        .onStart {
            stateFlow.emit(state.value.copy(loading = true))
        }.onEach {
            when (it) {
                is Result.Success -> {
                    // Only accounts without a bank id or with bank id 0 are offered
                    val data = it.data.filter {
                        it.bankId == null || it.bankId == 0
                    }
                    // On success, loading stays true from onStart until the nested
                    // loadBraraVioAccounts chain clears it in its own onCompletion, because
                    // this chain has no onCompletion.
                    if (data.size < 2) minItemCount = it.data.size
                    if (data.isEmpty()) {
                        // With no qualifying account the screen is told the feature is
                        // unavailable, and the state keeps its previous account lists and default
                        // account.
                        eventChannel.send(ViewEvent.BraraVioNotEnabledToThisUser)
                    } else {
                        stateFlow.emit(
                            state.value.copy(
                                globalPositionAccounts = data,
                                defaultForPaymentAccount = findDefaultPaymentAccount(data)
                            )
                        )
                    }
                    // Runs after globalPositionAccounts is stored, because buildBraraVioItems
                    // keeps only saved accounts found in that list. It also runs when no account
                    // qualifies, so the screen still gets ScreenLoaded.
                    loadBraraVioAccounts(emitScreenLoadedEvent = true)
                }
                is Result.Failure -> {
                    stateFlow.emit(state.value.copy(loading = false))
                    // An Idle failure clears the saved selection, and
                    // removeSelectedBraraVioAccounts then calls this method again on success.
                    if (it.error is BraraVioEvent.Idle) {
                        removeSelectedBraraVioAccounts()
                    } else {
                        emitDisplayScreenError()
                    }
                }
            }
        }
        .catch { throwable ->
            Logger2.logError(logTag(), throwable)
            // A thrown error clears loading here and does not go on to load the saved accounts.
            stateFlow.emit(state.value.copy(loading = false))
            emitDisplayScreenError()
        }
        .launchIn(viewModelScope)

    /**
     * Suspends until the UI receives the event, as the channel has no buffer.
     */
    private suspend fun emitDisplayScreenError() {
        eventChannel.send(ViewEvent.DisplayScreenError)
    }

    /**
     * Writes only the value of the amount reference, leaving its error flag as it was.
     */
    private suspend fun updatePercentageAmount(amount: Int?) {
        stateFlow.emit(
            state.value.copy(
                percentageAmountReference = state.value.percentageAmountReference.copy(
                    value = amount
                )
            )
        )
    }

    /**
     * Every item list written to state passes through here, so the stored list is always sorted
     * with AccountPositionComparator.
     */
    private suspend fun emitBraraVioItems(
        braraVioItems: List<BraraVioItem>
    ) {
        stateFlow.emit(
            state.value.copy(
                braraVioItems = braraVioItems.sortedWith(
                    AccountPositionComparator()
                )
            )
        )
    }

    /**
     * Builds items in the order of globalPositionAccounts, skipping saved accounts missing from
     * that list, but passes each item its index in the saved list. Example: saved [B, A] and
     * available [A, C, B] give an item for A with index 1 and one for B with index 0.
     */
    private suspend fun buildBraraVioItems(braraVioAccounts: List<BraraVioAccountModel>) {
        val braraVioAccountsForAccountId: Map<String?, BraraVioAccountModel> =
            braraVioAccounts.associateBy { it.id }

        val orderedAndFilteredAccounts: List<BraraVioAvailableAccountModel> =
            state.value.globalPositionAccounts.filter {
                braraVioAccountsForAccountId[it.id] != null
            }

        val mappedAccounts = orderedAndFilteredAccounts.mapNotNull { availableAccountModel ->
            braraVioAccountsForAccountId[availableAccountModel.id]?.let {
                braraVioItemMapper.map(
                    it,
                    availableAccountModel,
                    braraVioAccounts.indexOf(it)
                )
            }
        }.toMutableList()

        // With nothing matched, one item for the default payment account is placed at position 0,
        // so the list always holds at least one item.
        if (mappedAccounts.isEmpty()) mappedAccounts.add(
            braraVioItemMapper.map(
                null,
                state.value.defaultForPaymentAccount,
                0
            )
        )

        // Pad with empty items up to the minimum count, continuing the positions
        if (mappedAccounts.size < minItemCount) {
            // Example: one mapped item and minItemCount 2 adds map(null, null, 1); with
            // minItemCount 0 or 1 nothing is added.
            for (index in mappedAccounts.lastIndex + 1 until minItemCount) {
                mappedAccounts.add(braraVioItemMapper.map(null, null, index))
            }
        }

        emitBraraVioItems(mappedAccounts)
    }

    /**
     * Prefers the account flagged as default for payment, then the first account, and returns null
     * only for an empty list.
     */
    private fun findDefaultPaymentAccount(availableAccounts: List<BraraVioAvailableAccountModel>): BraraVioAvailableAccountModel? {
        return availableAccounts.firstOrNull { it.defaultForPayment == true }
            ?: availableAccounts.firstOrNull()
    }

    /**
     * Leaves braraVioItems untouched. It only offers the accounts that the remaining items do
     * not already use, so the account at accountItemPosition becomes selectable again.
     */
    fun removeAccountAtPosition(accountItemPosition: Int) {
        val braraVioAccountItems =
            state.value.braraVioItems.filterIndexed { index, _ -> index != accountItemPosition }

        // Only account items carry an identifier; other item kinds are ignored when collecting the
        // ids in use.
        val selectedAccountsIds = braraVioAccountItems.filterIsInstance<BraraVioAccountItem>()
            .map { it.identifier }

        // Available accounts are converted to the selection model first, so ids are compared
        // against accountId of that model.
        val availableAccounts = state.value.globalPositionAccounts.map {
            availableAccountItemMapper.toAccountModel(it)
        }

        val notSelectedAccounts = availableAccounts.filterNot { account ->
            selectedAccountsIds.any { id -> id == account.accountId }
        }

        viewModelScope.launch {
            stateFlow.emit(state.value.copy(availableAccountsForSelection = notSelectedAccounts))
        }
    }

    /**
     * Replaces the item at accountItemPosition; an out-of-range position throws inside the
     * coroutine, and an unknown accountId passes null to the mapper.
     */
    fun setNewAccountAtPosition(accountItemPosition: Int, accountId: String) {
        viewModelScope.launch {
            val itemsToSet = state.value.braraVioItems.toMutableList()
            val accountToBeAdded: BraraVioAvailableAccountModel? =
                state.value.globalPositionAccounts.firstOrNull { it.id == accountId }
            itemsToSet[accountItemPosition] =
                braraVioItemMapper.map(null, accountToBeAdded, accountItemPosition)
            emitBraraVioItems(itemsToSet)
        }
    }

    fun setPercentageAmountReference(amount: Int?) {
        viewModelScope.launch {
            updatePercentageAmount(amount)
        }
    }

    /**
     * Stores the chosen type, then updateBalanceTypeOnItems copies the stored type onto the
     * account items.
     */
    fun setBraraVioType(braraVioType: BraraVioPresentationType) {
        viewModelScope.launch {
            stateFlow.emit(state.value.copy(braraVioPresentationType = braraVioType))
        }
        updateBalanceTypeOnItems()
    }

    fun updateBalanceTypeOnItems() {
        viewModelScope.launch {
            val braraVioItemsWithUpdateType = state.value.braraVioItems.map { item ->
                when (item) {
                    is BraraVioAccountItem -> {
                        // A null type is written onto items as NOMINAL; non-account items are
                        // returned unchanged.
                        item.copy(
                            balanceType =
                                state.value.braraVioPresentationType
                                    ?: BraraVioPresentationType.NOMINAL
                        )
                    }
                    else -> {
                        item
                    }
                }
            }
            emitBraraVioItems(braraVioItemsWithUpdateType)
        }
    }

    fun updatePercentageAmountReferenceOnItems() {
        viewModelScope.launch {
            val braraVioItemsWithUpdateType = state.value.braraVioItems.map { item ->
                when (item) {
                    is BraraVioAccountItem -> {
                        // Copies only the amount value, not its error flag, onto each account
                        // item.
                        item.copy(
                            percentageAmountReference =
                                state.value.percentageAmountReference.value
                        )
                    }
                    else -> {
                        item
                    }
                }
            }
            emitBraraVioItems(braraVioItemsWithUpdateType)
        }
    }

    /**
     * Stamps the current type and amount onto the items, then validates; only a valid amount is
     * saved, otherwise the error is shown and announced and nothing is sent.
     */
    fun updateBraraVioAccounts() {
        updateBalanceTypeOnItems()
        updatePercentageAmountReferenceOnItems()
        if (isAmountValid()) {
            toggleValidationState(
                validationFailed = false,
                announce = false
            )
            // Success and failure both report through events carrying the enabled flag, and
            // failures ask the screen to close the window when the error is dismissed.
            setBraraVioAccountsUseCase.prepare(buildAccountsToSave())
                .onStart {
                    stateFlow.emit(state.value.copy(loading = true))
                }
                .onEach {
                    when (it) {
                        is Result.Success -> eventChannel.send(
                            ViewEvent.BraraVioChangedSuccess(
                                isEnabled = state.value.isBraraVioEnabled
                            )
                        )
                        is Result.Failure -> {
                            eventChannel.send(
                                ViewEvent.Error(
                                    enabled = state.value.isBraraVioEnabled,
                                    closeWindowOnDismiss = true
                                )
                            )
                        }
                    }
                }
                .catch { throwable ->
                    Logger2.logError(logTag(), throwable)
                    eventChannel.send(
                        ViewEvent.Error(
                            enabled = state.value.isBraraVioEnabled,
                            closeWindowOnDismiss = true
                        )
                    )
                }
                .onCompletion {
                    stateFlow.emit(state.value.copy(loading = false))
                }
                .launchIn(viewModelScope)
        } else {
            toggleValidationState(
                validationFailed = true,
                announce = true
            )
        }
    }

    /**
     * Also turns a null presentation type into NOMINAL, so the type is set once the enabled state
     * is known.
     */
    fun emitBraraVioEnabledState(isBraraVioEnabled: Boolean, isDeviceSecured: Boolean) {
        viewModelScope.launch {
            stateFlow.emit(
                state.value.copy(
                    isBraraVioEnabled = isBraraVioEnabled,
                    isDeviceSecured = isDeviceSecured,
                    braraVioPresentationType = state.value.braraVioPresentationType
                        ?: BraraVioPresentationType.NOMINAL
                )
            )
        }
    }

    /**
     * Non-percentage types save an amount of 0, which loadBraraVioAccounts reads back as NOMINAL.
     * A disabled feature saves an empty list, the same request removeSelectedBraraVioAccounts
     * sends, and items the mapper turns into null are dropped.
     */
    private fun buildAccountsToSave(): List<BraraVioAccountModel> {
        val percentageAmountReferenceValue =
            if (state.value.braraVioPresentationType == BraraVioPresentationType.PERCENTAGE) {
                state.value.percentageAmountReference.value
            } else {
                0
            }
        return if (state.value.isBraraVioEnabled) {
            state.value.braraVioItems.mapNotNull {
                braraVioItemMapper.toBraraVioAccount(
                    it,
                    percentageAmountReferenceValue
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Indexes the list directly, so an out-of-range position throws; non-account items give null.
     */
    fun getAccountIdAtPosition(accountItemPosition: Int): String? {
        return when (val item = state.value.braraVioItems[accountItemPosition]) {
            is BraraVioAccountItem -> item.identifier.toString()
            else -> null
        }
    }

    /**
     * Immutable snapshot of the screen; isDeviceSecured and braraVioPresentationType stay null
     * until first set, and percentageAmountReference pairs the amount with an error flag.
     */
    data class BraraVioSettingsState(
        val isBraraVioEnabled: Boolean,
        val isDeviceSecured: Boolean?,
        val braraVioItems: List<BraraVioItem>,
        val globalPositionAccounts: List<BraraVioAvailableAccountModel>,
        val defaultForPaymentAccount: BraraVioAvailableAccountModel?,
        val braraVioPresentationType: BraraVioPresentationType?,
        val percentageAmountReference: Validatable<Int?, Boolean?>,
        val availableAccountsForSelection: List<AvailableAccountItem>,
        val loading: Boolean
    ) {

        companion object {

            /**
             * Shared instance returned by getDefault; its properties are read-only and its lists
             * are empty, so callers only ever copy it.
             */
            private val default = BraraVioSettingsState(
                isBraraVioEnabled = false,
                isDeviceSecured = null,
                braraVioItems = emptyList(),
                globalPositionAccounts = emptyList(),
                availableAccountsForSelection = emptyList(),
                defaultForPaymentAccount = null,
                braraVioPresentationType = null,
                percentageAmountReference = Validatable(null, null),
                loading = false,
            )

            fun getDefault() = default
        }
    }

    /**
     * One-off signals for the screen, sent through eventChannel rather than kept in state so each
     * is handled once.
     */
    sealed class ViewEvent {
        data class Error(val enabled: Boolean, val closeWindowOnDismiss: Boolean) : ViewEvent()
        data class BraraVioChangedSuccess(val isEnabled: Boolean) : ViewEvent()
        data object ScreenLoaded : ViewEvent()
        data object DisplayScreenError : ViewEvent()
        data object AnnounceValidationError : ViewEvent()
        data object BraraVioNotEnabledToThisUser : ViewEvent()
        data object CheckIfDeviceIsSecured : ViewEvent()
    }
}
