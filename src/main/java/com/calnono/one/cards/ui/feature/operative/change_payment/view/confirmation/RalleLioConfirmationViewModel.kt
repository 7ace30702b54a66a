/*
 * Drives the confirmation step of a payment-method change. It reads the selected payment method
 * from a shared state kept in the injected Store, runs either the validate or the execute use case
 * with it, and turns each result into a one-shot UI event. The shared state is not held in this
 * class: each read and write of sharedState goes through a delegate that keys the Store by the
 * state class name. Both actions show the custom loader when their flow starts and are launched in
 * viewModelScope, so they stop when the view model is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.bills.state.ProductsError
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import card.transaction.state.NorviVanCountryError
import payment.selection.RalleLioSharedState

import com.calnono.one.cards.domain.usecase.operative.change_payment.ExecuteChangePaymentUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.ValidateChangePaymentUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RalleLioConfirmationViewModel(
    private val sharedDataInterface: Store,
    private val validateChangePaymentUseCase: ValidateChangePaymentUseCase,
    private val executeChangePaymentUseCase: ExecuteChangePaymentUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Properties
     */
    private var sharedState: RalleLioSharedState? by SharedStateDelegate()

    /**
     * Seeded once with the value read from the store at construction, and nothing in this class
     * writes it afterwards, so later store changes are not reflected here.
     */
    private val stateFlow = MutableStateFlow(sharedState)
    val state = stateFlow.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while no collector is subscribed is lost, and
     * emit suspends until current collectors take it.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * Satisfies StoreHolder so SharedStateDelegate can reach the injected Store through thisRef.
     */
    override val store: Store get() = sharedDataInterface


    /**
     * UseCases
     */

    fun execute() {
        // Returns quietly, with no loader and no event, when the store has no shared state or no
        // payment method is selected.
        val scenario = sharedState ?: return
        val paymentMethod = scenario.selectedPaymentMethod ?: return

        // onStart shows the loader before the use case flow begins; an exception thrown in the
        // flow is caught here and switches to the delayed loader instead of propagating into
        // viewModelScope.
        executeChangePaymentUseCase.safePrepare(ExecuteChangePaymentUseCase.Params(paymentMethod))
            .onStart { loadingViewModelManager.showCustom() }
            .onEach { result ->
                if (result is Result.Success) {
                    eventFlow.emit(Navigate(result.data))
                }
                if (result is Result.Failure) {
                    // Only country and generic errors produce an event; any other error type is
                    // ignored.
                    when (val failureError = result.error) {
                        is ProductsError.CountryError -> {
                            eventFlow.emit(PaymentCountryError(failureError.countryError))
                        }
                        is ProductsError.GenericError -> {
                            val errorMessage = failureError.messageError
                            eventFlow.emit(PaymentGenericError(errorMessage))
                        }
                        else -> {}
                    }
                }
            }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun validateChangePayment() {
        val scenario = sharedState ?: return
        val paymentMethod = scenario.selectedPaymentMethod ?: return

        // Same guards and loader handling as execute; a success likewise emits Navigate with the
        // scenario model from the result.
        validateChangePaymentUseCase.safePrepare(ValidateChangePaymentUseCase.Params(paymentMethod))
            .onStart { loadingViewModelManager.showCustom() }
            .onEach {
                    if (it is Result.Success) {
                        eventFlow.emit(Navigate(it.data))

                    } else if (it is Result.Failure) {
                        val errorMessage = (it.error as ProductsError.GenericError).messageError
                        eventFlow.emit(PaymentGenericError(errorMessage))
                    }
            }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Communication
     */
    sealed class UiEvent
    /**
     * Emitted on success of either use case.
     */
    data class Navigate(val scaScenarioModel: ScaScenarioModel): UiEvent()
    /**
     * The country error is passed through as received and may be null.
     */
    data class PaymentCountryError(val error: NorviVanCountryError?): UiEvent()
    data class PaymentGenericError(val error: String?): UiEvent()

    // Reads and writes the shared state in the store under the state class's name.
    private class SharedStateDelegate : ReadWriteProperty<StoreHolder, RalleLioSharedState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RalleLioSharedState? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback; setValue builds the same key, so writes land where reads look.
            val name = RalleLioSharedState::class.java.canonicalName ?: RalleLioSharedState::class.java.name
            return thisRef.store.get(name) as RalleLioSharedState?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: RalleLioSharedState?) {
            val name = RalleLioSharedState::class.java.canonicalName ?: RalleLioSharedState::class.java.name
            // Storing null puts null under the key, so a later read returns null and both actions
            // return early.
            thisRef.store.put(name, value)
        }
    }
}
