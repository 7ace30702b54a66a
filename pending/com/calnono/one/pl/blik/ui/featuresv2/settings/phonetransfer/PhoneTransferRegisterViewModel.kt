/*
 * Drives a screen for registering phone transfers. It loads the user's bank accounts, lets one be
 * chosen, and starts and finishes registration with that account. Screen state lives in a
 * StateFlow that moves from Loading to Loaded. One-off actions such as navigation, bottom sheets
 * and results go through a channel. The raw account models are cached so that the chosen item can
 * be mapped back to its account number when registration runs.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import blik.domain.BlikBankAccountModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikFinalizeRegisterPhoneTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikInitializeRegisterPhoneTransferUseCase
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.toBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.toBankAccountItems
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * safePrepareNoInput and executeSafeFlow, used below, are reached through the delegated
 * safeFlowDelegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PhoneTransferRegisterViewModel(
    private val fetchBankAccountsUseCase: FetchBlikBankAccountsUseCase,
    private val initializeUseCase: BlikInitializeRegisterPhoneTransferUseCase,
    private val finalizeUseCase: BlikFinalizeRegisterPhoneTransferUseCase,
    safeFlowDelegate: PolandSafeFlowUseCaseDelegate,
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowDelegate {

    private val _uiState =
        MutableStateFlow<PhoneTransferRegisterState>(PhoneTransferRegisterState.Loading)
    val uiState: StateFlow<PhoneTransferRegisterState> = _uiState

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the event. receiveAsFlow hands each event to just one collector.
     */
    private val _events = Channel<PhoneTransferRegisterEffect>()
    val eventFlow = _events.receiveAsFlow()

    /**
     * Filled by onAccountsLoaded. Read by showBankAccounts and findSelectedAccountId.
     */
    private var accounts: List<BlikBankAccountModel> = listOf()


    fun getBankAccounts() {
        // Once accounts are Loaded, later calls do nothing. While the state is still Loading, each
        // call starts another fetch.
        if (_uiState.value is PhoneTransferRegisterState.Loaded) return
        safePrepareNoInput(fetchBankAccountsUseCase)
            .onStart {
                _uiState.value = PhoneTransferRegisterState.Loading
            }
            .onEach {
                if (it is Result2.Success) onAccountsLoaded(it.data)
                // On failure the state stays Loading and only the effect is emitted.
                if (it is Result2.Failure) _events.send(PhoneTransferRegisterEffect.FetchAccountsFailed)
            }
            .launchIn(viewModelScope)
    }

    fun selectBankAccount(account: BlikBankAccountItem?) {
        val stateValue = _uiState.value
        // Dismissing the picker with nothing chosen while no account is selected leaves the
        // screen. A null with an existing selection keeps that selection.
        if (account == null && stateValue is PhoneTransferRegisterState.Loaded && stateValue.bankAccount == null) {
            _events.sendAsync(PhoneTransferRegisterEffect.NavigateBack)
            return
        }

        account ?: return
        // Has no effect unless the state is Loaded.
        _uiState.updateState { it.copy(bankAccount = account) }
    }

    fun showBankAccounts() {
        val bankAccounts = accounts.toBankAccountItems()
        val selectedBankAccount =
            (_uiState.value as? PhoneTransferRegisterState.Loaded)?.bankAccount
        // Passes the current selection so the sheet can mark it. The selection is null before
        // loading or when nothing is chosen.
        _events.sendAsync(PhoneTransferRegisterEffect.ShowBankAccountsBottomSheet(bankAccounts, selectedBankAccount))
    }

    fun onFinalizeRegistrationProcess() {
        // The account number is resolved as soon as this method is called, before the flow starts.
        // The loader is cleared only in catch, when the flow throws; Success and Failure results
        // leave it set.
        executeSafeFlow(finalizeUseCase, findSelectedAccountId())
            .onStart { _uiState.updateState { it.copy(showLoader = true) } }
            .onEach {
                if (it is Result2.Success) _events.send(PhoneTransferRegisterEffect.RegistrationSuccess)
                if (it is Result2.Failure) _events.send(PhoneTransferRegisterEffect.RegistrationFailed)
            }
            .catch { _uiState.updateState { it.copy(showLoader = false) } }
            .launchIn(viewModelScope)
    }

    fun onInitializeRegistrationProcess() {
        executeSafeFlow(initializeUseCase, findSelectedAccountId())
            .onStart { _uiState.updateState { it.copy(showLoader = true) } }
            .onEach {
                // The success data is passed on so the screen can start mobile authorization.
                // Finalizing is a separate call.
                if (it is Result2.Success) _events.send(
                    PhoneTransferRegisterEffect.StartMobileAuth(it.data)
                )
                if (it is Result2.Failure) _events.send(PhoneTransferRegisterEffect.RegistrationFailed)
            }
            .catch { _uiState.updateState { it.copy(showLoader = false) } }
            .launchIn(viewModelScope)
    }

    // Throws NoSuchElementException when no loaded account matches the selected one
    private fun findSelectedAccountId() =
        accounts.first { it.id == (_uiState.value as? PhoneTransferRegisterState.Loaded)?.bankAccount?.id }.number

    /**
     * Launching lets callers that cannot suspend send into the rendezvous channel without waiting
     * for a collector.
     */
    private fun Channel<PhoneTransferRegisterEffect>.sendAsync(event: PhoneTransferRegisterEffect) {
        viewModelScope.launch { send(event) }
    }

    private fun onAccountsLoaded(accounts: List<BlikBankAccountModel>) {
        this.accounts = accounts
        // With a non-empty list the first account is preselected. With an empty list account is
        // null.
        val account = accounts.firstOrNull() ?: accounts.firstOrNull(BlikBankAccountModel::isDefault)
        // With three accounts the first is shown and selection is enabled, since 3 > 1. With one
        // account the picker is disabled.
        _uiState.value = PhoneTransferRegisterState.Loaded(
            bankAccount = account?.toBankAccountItem(),
            isBankAccountSelectionEnabled = accounts.size > 1
        )
        // With no preselected account, the picker opens on the full list, which may be empty.
        if (account == null) _events.sendAsync(
            PhoneTransferRegisterEffect.ShowBankAccountsBottomSheet(accounts.toBankAccountItems())
        )
    }

    // Applies the updater only while the state is Loaded
    private fun MutableStateFlow<PhoneTransferRegisterState>.updateState(
        updater: (PhoneTransferRegisterState.Loaded) -> PhoneTransferRegisterState.Loaded
    ) {
        // MutableStateFlow.update retries on concurrent changes, so the lambda may run more than
        // once.
        update {
            if (it is PhoneTransferRegisterState.Loaded) updater(it) else it
        }
    }
}
