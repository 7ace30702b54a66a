/*
 * Backs a screen that registers an account number as a payment alias, using injected use cases for
 * customer type, bank accounts and alias updates. Screen data lives in one MutableStateFlow
 * exposed read-only, while one-shot outcomes such as errors, cancel or continue go through a
 * channel read as eventFlow. setupAccounts is the entry point: it starts the customer-type check,
 * then either takes the caller's accounts or fetches them. onRegisterClick submits the chosen
 * account number, and onCloseClick emits Continue.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikBankAccountModel
import blik2.BlikSubmitState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.usecase.FetchBlikCustomerBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import blik.registration.state.NorriZaPhoneNumberViewState
import cards.repayment.result.RepaymentResult
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class NorriZaPhoneNumberViewModel(
    private val fetchBankAccountsUseCase: FetchBlikCustomerBankAccountsUseCase,
    private val updatePspAliasUseCase: UpdatePspAliasUseCase,
    private val fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * All changes go through update with copy, so the customer-type and account flows, which run
     * at the same time, each change only their own fields.
     */
    private val uiState = MutableStateFlow(NorriZaPhoneNumberViewState.EMPTY)
    val uiStateFlow: StateFlow<NorriZaPhoneNumberViewState> = uiState
    /**
     * With default capacity each send waits for a collector, and receiveAsFlow hands each event to
     * just one collector once.
     */
    private val eventChannel = Channel<RepaymentResult>()
    val eventFlow: Flow<RepaymentResult> = eventChannel.receiveAsFlow()

    private fun checkBlikSme() {
        fetchCustomerTypeUseCase.safePrepare()
            .onStart { uiState.update { it.copy(loading = true) } }
            .onEach { response ->
                if (response == BlikCustomerCategoryModel.COMPANY) {
                    // Only COMPANY sets isSme; any other category leaves the flag as it was.
                    uiState.update { it.copy(isSme = true) }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchAccounts() {
        // A failed result sends a generic error, but an exception thrown by the flow is caught and
        // only clears loading.
        fetchBankAccountsUseCase.safePrepare(
            Unit
        ).onStart {
            uiState.update { it.copy(loading = true) }
        }.onEach { result ->
            result.onSuccess {
                selectDefaultAccount(it)
            }.onFailure {
                sendGenericError()
            }
        }.catch {
            uiState.update { it.copy(loading = false) }
        }.launchIn(viewModelScope)
    }

    private fun selectDefaultAccount(accounts: List<BlikBankAccountModel>) {
        // The first default account wins, e.g. [A(no), B(default), C(default)] selects B; an empty
        // list or one with no default sends a generic error and leaves accounts unchanged.
        val selectedAccount = accounts.find { it.isDefault }
        if (selectedAccount != null) {
            uiState.update {
                it.copy(accounts = accounts, selectedAccount = selectedAccount)
            }
        } else {
            sendGenericError()
        }
    }

    private fun sendEvent(event: RepaymentResult) {
        // Sending in its own coroutine keeps callers from waiting until the UI collects the event.
        viewModelScope.launch { eventChannel.send(event) }
    }

    private fun sendGenericError() {
        sendEvent(RepaymentResult.ShowError(GlobalErrorType.GENERIC_ERROR))
    }

    fun onCloseClick() {
        sendEvent(RepaymentResult.Continue)
    }

    fun onRegisterClick(accountNumber: String?) {
        // A null account number does nothing: no loading, no request, no event.
        accountNumber?.let {
            updatePspAliasUseCase.safePrepare(
                UpdatePspAliasUseCase.Input(accountNumber = it, null)
            ).onStart {
                uiState.update { state -> state.copy(loading = true) }
            }.onEach { result ->
                result.onSuccess {
                    sendGenericError()
                }.onFailure { error ->
                    if (error is BlikSubmitState.BlikSubmitIdle) {
                        sendEvent(RepaymentResult.Cancel)
                    } else {
                        sendGenericError()
                    }
                }
            }.catch {
                uiState.update { state -> state.copy(loading = false) }
            }.launchIn(viewModelScope)
        }
    }

    fun setupAccounts(
        accounts: List<BlikBankAccountModel>,
        selectedAccount: BlikBankAccountModel?
    ) {
        // The customer-type check starts before, and runs alongside, any account fetch.
        checkBlikSme()
        // Given a selected account, the caller's list is used as is and loading clears; otherwise
        // the fetched list replaces it and the passed list is ignored.
        if (selectedAccount == null) {
            fetchAccounts()
        } else uiState.update {
            it.copy(accounts = accounts, selectedAccount = selectedAccount, loading = false)
        }

    }

}
