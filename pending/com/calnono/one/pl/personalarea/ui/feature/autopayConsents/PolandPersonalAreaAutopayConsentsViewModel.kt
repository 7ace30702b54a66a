/*
 * Loads the user's accepted autopay agreements, then fetches the payment accounts and attaches
 * each account's name to its agreement. The combined list is published through a StateFlow.
 * Revoking sends unapproved items for the agreement's account and, on success, updates the same
 * entries locally. Every failure from any step sends ShowError to a one-shot effects channel.
 * revokeConsentsForAccount reads the consents already in state, so it only has something to revoke
 * after a successful load.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import app.agreement.ValsarexAgreementItem
import app.agreement.RevokeAgreementsRequest
import app.core.result.Result2 as Result
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.pl.valsarex.domain.usecase.GetAcceptedAutopayAgreements
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.SetAcceptedAgreementsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import injection.config.AppScope
/**
 * Registered into the AppScope multibinding as a ViewModel, and it takes the safe-invoke helpers
 * from the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandPersonalAreaAutopayConsentsViewModel(
    private val setAcceptedAgreementsUseCase: SetAcceptedAgreementsUseCase,
    private val getAcceptedAutopayAgreements: GetAcceptedAutopayAgreements,
    private val getAccountsForPaymentUseCase: GetAccountsForPaymentUseCase,
    safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * isLoading is set when a load or revoke starts and cleared on success. consents holds one
     * agreement per account after a load.
     */
    data class State(
        val isLoading: Boolean = false,
        val consents: List<AutopayAgreement> = emptyList()
    )

    sealed class Effect {
        data object ShowError : Effect()
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<Effect>()
    val effects = _effects.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope. Calls made before earlier ones finish
     * run side by side and write to the same state.
     */
    fun getAcceptedConsents() {
        getAcceptedAutopayAgreements.safeInvoke()
            .onStart { _state.value = _state.value.copy(isLoading = true) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> fillAccountNamesForConsents(result.data)
                    is Result.Failure -> {
                        result.error
                        _effects.send(Effect.ShowError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This is the second step of the load: the agreements from the first use case are only
     * published once the account list arrives.
     */
    private fun fillAccountNamesForConsents(agreements: List<AutopayAgreement>) {
        getAccountsForPaymentUseCase.safeInvokeWith(16)
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val accountsList = result.data
                        // One entry per account, named after the matching payment account
                        agreements.distinctBy { it.account }.forEach { item ->
                            item.accountName =
                                accountsList.firstOrNull { listItem -> listItem.number == item.account }?.name ?: ""
                        }
                        _state.value =
                            _state.value.copy(
                                isLoading = false,
                                consents = agreements.distinctBy { it.account }
                            )
                    }
                    is Result.Failure -> {
                        result.error
                        _effects.send(Effect.ShowError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun revokeConsentsForAccount(agreement: AutopayAgreement) {
        // Every agreement in state with the same account becomes an item with approved = false,
        // keeping its contentId.
        val agreementsForAccount = _state.value.consents.filter { it.account == agreement.account }.map {
            ValsarexAgreementItem(
                account = it.account,
                approved = false,
                contentId = it.contentId
            )
        }

        setAcceptedAgreementsUseCase.safeInvokeWith(RevokeAgreementsRequest(agreementsForAccount))
            .onStart { _state.value = _state.value.copy(isLoading = true) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        result.data
                        // The new list is built from the state read when the result arrives.
                        // Matching entries become unapproved and non-revocable, and the others are
                        // reused unchanged.
                        val consentsList = _state.value.consents.map {
                            if (it.account == agreement.account) {
                                it.copy(approved = false, revocable = false)
                            } else {
                                it
                            }
                        }
                        _state.update {
                            it.copy(
                                isLoading = false,
                                consents = consentsList
                            )
                        }
                    }
                    is Result.Failure -> {
                        result.error
                        _effects.send(Effect.ShowError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
