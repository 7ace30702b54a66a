/*
 * Holds shared state for the top-up screens that use this ViewModel. initialize() clears that
 * state, loads bank accounts and operators together, and separately collects contacts, writing
 * every result into one StateFlow. The account results decide whether an account is preselected
 * and whether the selection step is shown, and a LoadOperative effect then follows. A load failure
 * or an empty account list is reported as an effect instead. Screens read snapshots through the
 * getters, write back the chosen account and confirmation data, and relay contact picks as events.
 */
package com.calnono.one.pl.topup.ui.featurenew.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.core.result.Result2
import app.core.result.getOrNull
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import com.calnono.one.pl.topup.ui.featurenew.summary.TopUpSummaryItemsBuilder
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import topup.TopupBankAccountModel
import topup.TopupContactModel
import topup.TopupOperatorModel
import topup.ValueModel
import topup.contact.TopupContactDataItem
import transfer.confirmation.ConfirmationViewUIModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TopUpNewSharedViewModel(
    private val fetchBankAccountsUseCase: FetchBankAccountsUseCase,
    private val getOperatorsUseCase: GetOperatorsUseCase,
    private val getSantanderContactsUseCase: GetSantanderContactsUseCase,
    private val topupNewSummaryItemsProvider: TopUpSummaryItemsBuilder,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every state change goes through this flow: most writers replace the value with a copy of the
     * current one, while setShowDelayError uses update.
     */
    private val mutableState = MutableStateFlow(State.createDefault())
    val state = mutableState.asStateFlow()

    /**
     * A default rendezvous channel, so send suspends until a collector takes the value.
     * receiveAsFlow hands each effect to only one collector, and effects are never replayed to
     * later subscribers.
     */
    private val effectChannel = Channel<UiEffect>()
    val effects = effectChannel.receiveAsFlow()

    private val eventChannel = Channel<UiEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * These getters return a snapshot of the state at call time and do not follow later changes.
     */
    val internetContacts
        get() = state.value.internetContacts

    val operators
        get() = state.value.operators

    val selectedBankAccount
        get() = mutableState.value.selectedBankAccount

    /**
     * Built again from the whole current state on each access, so the items reflect the latest
     * confirmation data or selected account.
     */
    val summaryItems
        get() = topupNewSummaryItemsProvider.buildSummaryItems(state.value)

    /**
     * Selects the first account flagged as default and shows account selection only when none is
     * flagged, overwriting the flag that processAccounts set. With three accounts and the second
     * flagged, that account is selected and the selection is hidden. With none flagged, the
     * selection stays null and is shown. LoadOperative is sent in both cases.
     */
    private suspend fun selectDefaultAccount(bankAccounts: List<TopupBankAccountModel>) {
        val defaultAccount = bankAccounts.firstOrNull { it.isDefault }
        setSelectedBankAccount(defaultAccount)
        mutableState.value = mutableState.value.copy(showAccountSelection = defaultAccount == null)
        effectChannel.send(UiEffect.LoadOperative)
    }

    private fun resetState() {
        mutableState.value = State.createDefault()
    }

    /**
     * Only called with a non-empty list. A single account is selected directly and the selection
     * is hidden; two or more accounts go through selectDefaultAccount.
     */
    private suspend fun processAccounts(accounts: List<TopupBankAccountModel>) {
        mutableState.value = mutableState.value.copy(
            showAccountSelection = accounts.size > 1,
            bankAccounts = accounts
        )
        if (accounts.size == 1) {
            setSelectedBankAccount(accounts.first())
            effectChannel.send(UiEffect.LoadOperative)
        } else {
            selectDefaultAccount(accounts)
        }
    }

    private fun updateOperators(operators: List<TopupOperatorModel>) {
        mutableState.value = mutableState.value.copy(
            operators = operators
        )
    }

    /**
     * Builds the confirmation model from the user's choices and stores it in state, where
     * summaryItems reads it.
     */
    fun setConfirmationData(
        account: TopupBankAccountModel,
        contactModel: TopupContactDataItem,
        amount: ValueModel,
        selectedOperatorModel: TopupOperatorModel
    ) {
        val confirmationData = ConfirmationViewUIModel(
            bankAccount = account,
            selectedContact = contactModel,
            amount = amount,
            transferDate = "",
            selectedOperator = selectedOperatorModel
        )
        mutableState.value = mutableState.value.copy(
            confirmationViewData = confirmationData
        )
    }

    fun setShowDelayError(showError: Boolean) {
        // update applies the change atomically against the latest value.
        mutableState.update {
            it.copy(showDelayError = showError)
        }
    }

    fun isAccountSelectionShown(): Boolean {
        return mutableState.value.showAccountSelection
    }

    fun onContactSelected(contact: TopupContactDataItem) {
        // Launched in viewModelScope because send suspends until the event is collected.
        viewModelScope.launch {
            eventChannel.send(UiEvent.ContactSelected(contact))
        }
    }

    private fun fetchContacts() {
        // Only successful results are stored, so a failure leaves the previous contact list in
        // place.
        getSantanderContactsUseCase.safePrepare().onEach { result ->
            if (result is Result2.Success) {
                mutableState.value = mutableState.value.copy(internetContacts = result.data)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadSharedData() {
        // combine waits for a first value from both flows, then runs again on each new emission
        // from either one. Account processing and LoadOperative can therefore repeat.
        combine(
            fetchBankAccountsUseCase.safePrepare(Unit),
            getOperatorsUseCase.safePrepare()
        ) { bankAccountsResult, operatorsResult ->
            if (bankAccountsResult is Result2.Failure || operatorsResult is Result2.Failure) {
                // A failure from either source produces one generic error effect and writes
                // nothing to state.
                effectChannel.send(UiEffect.Error(GlobalErrorType.GENERIC_ERROR))
            } else {
                val bankAccounts = bankAccountsResult.getOrNull()
                val operatorList = operatorsResult.getOrNull()
                // Operators are stored only when accounts exist, and a missing operator result
                // becomes an empty list. processAccounts runs first, so its effect is sent before
                // the operators are written.
                if (!bankAccounts.isNullOrEmpty()) {
                    processAccounts(bankAccounts)
                    updateOperators(operatorList ?: emptyList())
                } else {
                    effectChannel.send(UiEffect.NoPLNAccountsError)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun hasMultipleAccounts(): Boolean {
        // False for zero or one account, true from two accounts up.
        return mutableState.value.bankAccounts?.size?.let { it > 1 } == true
    }

    fun initialize() {
        // The reset must come first so that data from an earlier run does not mix with the new
        // loads.
        resetState()
        loadSharedData()
        fetchContacts()
    }

    fun setSelectedBankAccount(account: TopupBankAccountModel?) {
        mutableState.value = mutableState.value.copy(
            selectedBankAccount = account
        )
    }

    /**
     * One-off signals: LoadOperative follows account setup, and the other two report failed or
     * empty loads.
     */
    sealed class UiEffect {
        data object LoadOperative : UiEffect()
        data class Error(val errorType: GlobalErrorType) : UiEffect()
        data object NoPLNAccountsError : UiEffect()
    }

    sealed class UiEvent {
        data class ContactSelected(val contact: TopupContactDataItem) : UiEvent()
    }

    /**
     * The defaults describe the state before any load: nothing selected, empty lists, no
     * confirmation data and no delay error.
     */
    data class State(
        val showAccountSelection: Boolean = false,
        val selectedBankAccount: TopupBankAccountModel? = null,
        val operators: List<TopupOperatorModel> = emptyList(),
        val bankAccounts: List<TopupBankAccountModel> = emptyList(),
        val internetContacts: List<TopupContactModel> = emptyList(),
        val confirmationViewData: ConfirmationViewUIModel? = null,
        val showDelayError: Boolean = false
    ) {
        companion object {
            fun createDefault(): State = State()
        }
    }

    companion object
}
