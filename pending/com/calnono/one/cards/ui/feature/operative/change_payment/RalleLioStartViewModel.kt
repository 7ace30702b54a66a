/*
 * Prepares the change-payment flow. setup runs SetUpChangePaymentUseCase through safePrepare and
 * turns each result into either shared state in the Store or a one-shot view event. On success,
 * the payment options and four localized strings are stored as a RalleLioSharedState, and then
 * SetUpOk is emitted, so a screen reacting to that event can already read the state. Failures
 * become NotEnoughProducts or ServiceError. Collection runs in viewModelScope and is cancelled
 * when the ViewModel is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import com.calnono.one.cards.domain.usecase.operative.change_payment.SetUpChangePaymentUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payment.selection.RalleLioSharedState
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class RalleLioStartViewModel(
    override val store: Store,
    private val setUpChangePaymentUseCase: SetUpChangePaymentUseCase,
    private val stringLoader: LocalizedStrings,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no replay or extra buffer, emit suspends until current collectors take the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<ViewEvent>()
    val eventFlow = _events.asSharedFlow()
    fun setup(selectionStepCondition: Boolean) {
        // Each call starts a new collection, so calling setup twice runs the use case twice and
        // emits its events twice.
        setUpChangePaymentUseCase.safePrepare(SetUpChangePaymentUseCase.Params(selectionStepCondition)).onEach {
            if (it is Result.Success) {
                // The Store write comes before SetUpOk so the state is present when that event is
                // handled.
                showPaymentMethods(it.data)
                _events.emit(ViewEvent.SetUpOk)
            }

            if (it is Result.Failure) {
                // An error that is neither of these two types emits no event, and the screen gets
                // no signal for it.
                when (val error = it.error) {
                    is ProductsError.NotEnoughProducts -> _events.emit(ViewEvent.NotEnoughProducts)
                    is ProductsError.GenericError -> _events.emit(
                        ViewEvent.ServiceError(
                            error.messageError
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun showPaymentMethods(availablePaymentMethodsList: List<PaymentOption>) {
        // The key is the canonical class name, falling back to the binary name when canonicalName
        // is null. Readers must look the state up with the same key.
        store.put(
            RalleLioSharedState::class.java.canonicalName ?: RalleLioSharedState::class.java.name,
            RalleLioSharedState(
                availablePaymentMethods = availablePaymentMethodsList,
                shareableHeader = stringLoader.getString(ResourceIds.changePaymentShareableHeader),
                shareableCardHeader = stringLoader.getString(ResourceIds.changePaymentShareableCardHeader),
                shareableSubtitle = stringLoader.getString(ResourceIds.changePaymentShareableSubtitle),
                shareableDateValue = stringLoader.getString(ResourceIds.changePaymentShareableDateValue)
            )
        )
    }

    sealed class ViewEvent {
        data object SetUpOk : ViewEvent()
        /**
         * messageError is passed through from GenericError unchanged and may be null.
         */
        data class ServiceError(val messageError: String?) : ViewEvent()
        data object NotEnoughProducts : ViewEvent()
    }
}
