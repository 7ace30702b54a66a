/*
 * Registers an alias for a Blik transaction. onConfirmClick builds a request from the transaction
 * and collects the use case's flow in viewModelScope. It sets the loading flag for the duration of
 * that collection and turns results into one-shot effects. Success yields NavigateToSummary. A
 * Failure result or a thrown exception yields ShowError.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import app.blik.ocalias.RegisterOcAliasRequestModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsRegisterOcAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.common.view.addDays
import app.blik.effect.BlikEffect
import util.extensions.logTag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.norriza.NorriZaOcAliasViewState

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class NorriZaOcAliasViewModel(
    private val registerOcAliasUseCase: BtsRegisterOcAliasUseCase,
    private val timeManager: TimeManager,
    private val globalErrorMapper: GlobalErrorMapper
) : ViewModel() {

    /**
     * Holds the loading flag that onConfirmClick toggles; the UI observes it through state.
     */
    private val mutableState = MutableStateFlow(NorriZaOcAliasViewState.DEFAULT)
    val state: StateFlow<NorriZaOcAliasViewState> = mutableState

    /**
     * A default Channel is a rendezvous channel, and receiveAsFlow hands each effect to only one
     * collector; sendEvent suspends in its own coroutine until a collector takes the effect.
     */
    private val eventChannel = Channel<BlikEffect>()
    val events = eventChannel.receiveAsFlow()

    private fun createAliasRequest(
        transaction: BlikTransactionModel
    ): RegisterOcAliasRequestModel {
        // The expiration is today plus DAYS_IN_A_YEAR days, so a request built on any day expires
        // 365 days later.
        return RegisterOcAliasRequestModel(
            aliasType = transaction.trustedEntity.toAliasValueType(),
            alias = transaction.alias,
            expirationDate = timeManager.getToday().time.addDays(DAYS_IN_A_YEAR)
        )
    }

    /**
     * Any entity other than the three listed throws IllegalArgumentException while the request is
     * built, before the flow exists, so catch below never sees it.
     */
    private fun BlikTransactionModel.TrustedEntity.toAliasValueType(): AliasValueTypeModel {
        return when (this) {
            BlikTransactionModel.TrustedEntity.DEVICE -> AliasValueTypeModel.MD
            BlikTransactionModel.TrustedEntity.BROWSER -> AliasValueTypeModel.COOKIE
            BlikTransactionModel.TrustedEntity.SHOP -> AliasValueTypeModel.UID
            else -> throw IllegalArgumentException("Unknown trusted entity: $this")
        }
    }

    private fun sendEvent(event: BlikEffect) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Each call launches a separate collection in viewModelScope.
     */
    fun onConfirmClick(transaction: BlikTransactionModel) {
        registerOcAliasUseCase.prepare(createAliasRequest(transaction))
            .onStart { mutableState.update { state -> state.copy(loading = true) } }
            .onEach {
                // A Failure result always maps to GENERIC_ERROR, while thrown exceptions go
                // through globalErrorMapper.
                when (it) {
                    is Result.Success ->
                        sendEvent(BlikEffect.NavigateToSummary)
                    is Result.Failure ->
                        sendEvent(BlikEffect.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }.catch {
                // catch handles exceptions from the use case flow and from onEach above it,
                // logging them and then mapping them to an error type.
                Logger.e(logTag(), it)
                sendEvent(BlikEffect.ShowError(globalErrorMapper.map(it)))
            }.onCompletion {
                // onCompletion runs after success, after a caught exception, or on cancellation,
                // so loading is cleared in every case.
                mutableState.update { state -> state.copy(loading = false) }
            }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Feeds the one-year expiration computed in createAliasRequest.
         */
        const val DAYS_IN_A_YEAR = 365
    }
}
