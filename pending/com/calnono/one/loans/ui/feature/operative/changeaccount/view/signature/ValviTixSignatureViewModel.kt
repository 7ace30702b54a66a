/*
 * Validates a signature for a loan account change. It builds a request from the entered values,
 * their positions and the selected loan held in the shared store, then runs the validation use
 * case. Progress and outcome are reported as events through a channel exposed as a flow.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ValidateSignatureValviTixUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import signature.request.ValviTixSignatureRequest
import app.core.result.Result2 as Result
import sca.changeaccount.ScaResult
import loan.changeaccount.state.ChangeAccountState
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class ValviTixSignatureViewModel(
    private val validateSignatureValviTixUseCase: ValidateSignatureValviTixUseCase,
    private val errorMapper: GlobalErrorMapper,
    override val store: Store,
) : ViewModel(), StoreHolder {

    sealed class Event {
        data class OnSignatureValidated(val scaScenarioModel: ScaScenarioModel) : Event()
        data class OnSignatureError(val error: ScaResult) : Event()
        data class Loading(val visible: Boolean) : Event()
        data class GlobalError(val error: GlobalErrorType) : Event()
    }

    /**
     * Reads and writes go through the store, so this is null until some holder of the same store
     * has saved a ChangeAccountState.
     */
    internal var infoWrapper: ChangeAccountState? by SharedDataPropertyDelegate()

    /**
     * With no buffer, every send suspends the validation pipeline until the view receives the
     * event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The values and positions are passed unchanged as the request's values and order.
     */
    fun validateSignature(values: List<String>, positions: List<Int>) {
        val request = infoWrapper?.run {
            ValviTixSignatureRequest(
                values = values,
                order = positions,
                selectedLoan = selectedLoan
            )
        }
        // When no state is stored, the call does nothing and emits no loading or error event.
        if (request != null) {
            validateSignatureValviTixUseCase.prepare(
                ValidateSignatureValviTixUseCase.Input(
                    valviTixSignatureRequest = request
                )
            ).onEach { result ->
                if (result is Result.Success) {
                    eventChannel.send(Event.OnSignatureValidated(result.data))
                }
                if (result is Result.Failure) {
                    eventChannel.send(Event.OnSignatureError(result.error))
                }
            }.onStart {
                eventChannel.send(Event.Loading(true))
            }.onCompletion {
                eventChannel.send(Event.Loading(false))
            }.catch {
                // catch sits after onCompletion, so when the flow throws, Loading(false) is sent
                // first and GlobalError follows.
                eventChannel.send(Event.GlobalError(errorMapper.map(it)))
            }.launchIn(viewModelScope)
        }
    }
}
