/*
 * Loads one standing order detail through a use case and turns each result into a screen state
 * that the fragment observes. getStandingOrderDetail starts collecting the use case flow in
 * viewModelScope. Successes, service failures and all other failures map to separate State values,
 * which are published through a StateFlow. The last loaded model is also kept in a public
 * property, and a separate channel-backed flow carries one-off events.
 */
package com.calnono.one.sendmoney.ui.feature.detail.standing_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.survey.error.SurveyError
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.sendmoney.domain.usecase.detail.GetStandingOrderDetailUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import standingorder.StandingOrderDetailModel

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class StandingOrdersDetailDialogViewModel @Inject constructor(
    private val getStandingOrderDetailUseCase: GetStandingOrderDetailUseCase,
) : ViewModel() {

    /**
     * Starts as Idle until the first result arrives. As a StateFlow it keeps only the newest
     * state, so an observer that collects late sees just the latest one.
     */
    private val state = MutableStateFlow<State>(State.Idle)
    /**
     * A rendezvous Channel: a send suspends until a collector receives, and receiveAsFlow gives
     * each event to only one collector.
     */
    private val eventChannel = Channel<Event>()

    /**
     * Written on every Success, even when typeOfTransfer is null and the state becomes
     * GlobalError.
     */
    var standingOrderDetail: StandingOrderDetailModel? = null

    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Returns the launched Job. Each call starts another collection, so two calls run two loads at
     * once and both write to state.
     */
    fun getStandingOrderDetail() =
        viewModelScope.launch {
            // This catch sits before onEach, so it handles only exceptions from the use case flow
            // itself. Exceptions thrown inside the onEach block below are not caught here.
            getStandingOrderDetailUseCase.prepare(Unit).catch {
                state.value = State.GlobalError(GlobalErrorType.GENERIC_ERROR)
            }.onEach { result ->
                if (result is Result2.Success) {
                    standingOrderDetail = result.data.detailModel
                    // A detail without a transfer type is treated as a generic error
                    if (standingOrderDetail?.typeOfTransfer != null) {
                        state.value = State.OnShowStandingOrderDetail(standingOrderDetail = standingOrderDetail!!)
                    } else {
                        state.value = State.GlobalError(GlobalErrorType.GENERIC_ERROR)
                    }
                }
                if (result is Result2.Failure) {
                    // Example: a Failure whose error is SurveyError.ServiceError yields
                    // State.Failure carrying domainError.message. Any other error type yields
                    // GlobalError(GENERIC_ERROR).
                    when (val failure = result.error) {
                        is SurveyError.ServiceError -> state.value = State.Failure(
                            message = failure.domainError.message,
                        )

                        else -> state.value = State.GlobalError(GlobalErrorType.GENERIC_ERROR)
                    }
                }
            }.collect()
        }

    /**
     * Exposes a read-only view, so only this class can change the state.
     */
    fun observeState(): StateFlow<State> = state.asStateFlow()

    sealed class State {
        object Idle : State()
        data class GlobalError(val error: GlobalErrorType) : State()
        data class OnShowStandingOrderDetail(val standingOrderDetail: StandingOrderDetailModel) :
            State()

        data class Failure(val message: String) : State()
    }

    sealed class Event {
        class ShowIban(
            val iban: CharSequence,
        ) : Event()
    }
}
