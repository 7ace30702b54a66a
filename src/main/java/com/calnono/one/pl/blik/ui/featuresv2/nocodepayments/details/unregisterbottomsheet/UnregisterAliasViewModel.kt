/*
 * Holds the alias-unregister sheet's state and runs the unregister request. selectAlias must run
 * first: it builds the request from the chosen alias and sets browser when the alias type is
 * COOKIE. updateUnregisterEnabled flips fraud. unregisterClicked copies the request with a FRAUD
 * or USER reason and runs it through safePrepare. While that flow runs, it raises isLoading and
 * sends a Success or Failure result to events.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.UnregisterOcAliasReasonTypeModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsUnregisterOcAliasUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.blik.ocalias.UnregisterOcAliasRequestModel
import app.core.result.Result2 as Result
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class UnregisterAliasViewModel(private val unregisterUseCase: BtsUnregisterOcAliasUseCase, safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(UnregisterAliasViewState.EMPTY_STATE)
    val state: StateFlow<UnregisterAliasViewState> = mutableState

    /**
     * This is a rendezvous channel, so send suspends until a collector of events takes the result.
     * receiveAsFlow hands each result to only one collector.
     */
    private val eventChannel = Channel<UnregisterAliasResult>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Stays null until selectAlias runs; the reason is added only in the copy made at click time.
     */
    private var request: UnregisterOcAliasRequestModel? = null

    fun selectAlias(selectedAlias: OcAliasesActiveModel) {
        request = UnregisterOcAliasRequestModel(
            aliasType = selectedAlias.aliasValueType,
            alias = selectedAlias.alias,
            acquirerId = selectedAlias.acquirerId,
            merchantId = selectedAlias.merchantId,
        )
        mutableState.update { it.copy(browser = selectedAlias.aliasValueType == AliasValueTypeModel.COOKIE) }
    }

    fun unregisterClicked() {
        // With no selected alias, the click does nothing.
        request?.let { request ->
            val reason = if (state.value.fraud) {
                UnregisterOcAliasReasonTypeModel.FRAUD
            } else {
                UnregisterOcAliasReasonTypeModel.USER
            }
            val updatedRequest = request.copy(reason = reason)
            unregisterUseCase.safePrepare(updatedRequest)
                .onStart { mutableState.update { it.copy(isLoading = true) } }
                .onEach { response ->
                    if (response is Result.Success) {
                        eventChannel.send(UnregisterAliasResult.UnregisterAliasSuccess)
                    }
                    // A response that is neither Success nor Failure sends no event.
                    if (response is Result.Failure) {
                        eventChannel.send(UnregisterAliasResult.UnregisterAliasFailure)
                    }
                }.onCompletion { mutableState.update { it.copy(isLoading = false) } }
                .launchIn(viewModelScope)
        }
    }

    fun updateUnregisterEnabled() {
        // Each call flips fraud, for example from false to true, and that value decides the reason
        // chosen in unregisterClicked.
        mutableState.update { it.copy(fraud = state.value.fraud.not()) }
    }
}
