/*
 * Drives a payment-method selection screen. On creation it loads the selected card and the current
 * payment method into separate state flows, and merges them with the offered options and the
 * bottom-sheet data into one screen state. User actions replace the selected option or its amount,
 * and validateForm reports the outcome as a one-off event. Card and method results are also
 * written into a shared state object kept in the store, but only when that object already exists,
 * because every write is a null-safe copy of it.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bills.state.PaymentOption
import app.cards.model.CardModel
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedPaymentMethodUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.math.BigDecimal
import payment.selection.RalleLioSharedState
import payment.selection.ChangePaymentSelectionState
import payment.selection.PaymentMethodType

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
internal class RalleLioSelectionViewModel(
    override val store: Store,
    private val getSelectedCardUseCase: GetSelectedCardUseCase,
    private val getSelectedPaymentMethodUseCase: GetSelectedPaymentMethodUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private var sharedState: RalleLioSharedState? by SharedStateDelegate()

    private val cardState = MutableStateFlow<CardModel?>(null)

    private val initialPaymentMethodState = MutableStateFlow<PaymentOption?>(null)

    private val selectedPaymentMethodState = MutableStateFlow<PaymentOption?>(null)

    /**
     * Seeded once from the shared state at construction and never updated in this class, so the
     * offered options are whatever the store held then, or null if it held nothing.
     */
    private val paymentMethodsState = MutableStateFlow(sharedState?.availablePaymentMethods)

    private val bottomSheetState = MutableStateFlow<PaymentMethodType>(PaymentMethodType.Idle)

    /**
     * Has no replay or buffer, so an event emitted while nothing collects uiEvents is dropped.
     */
    private val uiEventChannel = MutableSharedFlow<ValidationState>()

    /**
     * All five inputs are StateFlows, so combine emits at once and recomputes whenever any one
     * changes. The result is shared while collected and starts from DEFAULT_STATE.
     */
    val uiState = combine(
        cardState,
        initialPaymentMethodState,
        selectedPaymentMethodState,
        paymentMethodsState,
        bottomSheetState,
    ) { currentCardState,
        initialPaymentMethodState,
        selectedPaymentMethodState,
        paymentMethodsState,
        bottomSheetState,
        ->
        val monthlyPayment =
            paymentMethodsState?.firstOrNull { it is PaymentOption.MonthlyPayment } as? PaymentOption.MonthlyPayment
        val deferredPayment =
            paymentMethodsState?.firstOrNull { it is PaymentOption.DeferredPayment } as? PaymentOption.DeferredPayment
        val fixedFeePayment =
            paymentMethodsState?.firstOrNull { it is PaymentOption.FixedFee } as? PaymentOption.FixedFee
        // Depends on the offered options, not the selection. For example, a list holding only a
        // MonthlyPayment with a null value gives false, while any DeferredPayment or FixedFee
        // option gives true.
        val enableConfirmButton = monthlyPayment?.value != null || deferredPayment != null || fixedFeePayment != null
        ChangePaymentSelectionState(
            cardModel = currentCardState,
            olderPaymentMethodModel = initialPaymentMethodState,
            selectedPaymentMethodModel = selectedPaymentMethodState,
            monthlyPaymentMethodOption = monthlyPayment,
            deferredPaymentMethodOption = deferredPayment,
            fixedFeePaymentMethodOption = fixedFeePayment,
            bottomSheetInfo = bottomSheetState,
            enableContinueButton = enableConfirmButton,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ChangePaymentSelectionState.DEFAULT_STATE,
    )

    val uiEvents = uiEventChannel.asSharedFlow()

    /**
     * Both loads start concurrently, and each shows the loader when its flow starts.
     */
    init {
        fetchSelectedCard()
        fetchSelectedPaymentMethod()
    }

    private fun fetchSelectedCard() {
        getSelectedCardUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach { cardModel ->
                cardState.value = cardModel
                // Writes nothing when there is no shared state, because the copy of null stays
                // null.
                sharedState = sharedState?.copy(selectedCard = cardModel)
            }
            .catch {
                // After an exception the card keeps its previous value, which is null unless an
                // earlier item arrived.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    private fun fetchSelectedPaymentMethod() {
        getSelectedPaymentMethodUseCase.safePrepare(GetSelectedPaymentMethodUseCase.Params.DEFAULT)
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val paymentMethod = result.data
                        // Initial and selected start equal, so validateForm reports InvalidForm
                        // until the user changes the amount.
                        initialPaymentMethodState.value = paymentMethod
                        selectedPaymentMethodState.value = paymentMethod
                        sharedState = sharedState?.copy(
                            olderPaymentMethod = paymentMethod,
                            selectedPaymentMethod = paymentMethod,
                        )
                    }

                    is Result2.Failure -> {
                        // A failed result leaves all states as they were and only emits Error to
                        // collectors.
                        uiEventChannel.emit(Error)
                    }
                }
            }
            .catch {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    fun setPaymentMethod(paymentMethodModel: PaymentOption) {
        selectedPaymentMethodState.value = paymentMethodModel
    }

    fun setBottomSheetData(bottomSheetData: PaymentMethodType) {
        bottomSheetState.value = bottomSheetData
    }

    /**
     * Only FixedFee and DeferredPayment amounts are replaced here. Any other selection, including
     * MonthlyPayment or null, is written back unchanged.
     */
    fun updateAmount(newValue: AmountModel) {
        selectedPaymentMethodState.value = when (val paymentMethod = selectedPaymentMethodState.value) {
            is PaymentOption.FixedFee -> paymentMethod.copy(value = newValue)
            is PaymentOption.DeferredPayment -> paymentMethod.copy(value = newValue)
            else -> paymentMethod
        }
    }

    // The form is valid only with a card and a payment method whose amount differs from the initial one.
    fun validateForm() = viewModelScope.launch {
        val isFormInvalid = selectedPaymentMethodState.value == null || cardState.value == null
        // A missing amount counts as zero, and compareTo ignores scale. For example, 10.0 against
        // 10.00 counts as unchanged, and so does a null initial amount against a selected 0.
        val isPaymentMethodNotChanged =
            (selectedPaymentMethodState.value?.value?.value ?: BigDecimal.ZERO)
                .compareTo(initialPaymentMethodState.value?.value?.value ?: BigDecimal.ZERO) == 0
        when (isFormInvalid || isPaymentMethodNotChanged) {
            false -> {
                // Only the selected method is written back. The older method keeps the value set
                // when it was loaded.
                sharedState = sharedState?.copy(
                    selectedPaymentMethod = selectedPaymentMethodState.value,
                )
                uiEventChannel.emit(ValidForm)
            }

            else -> {
                uiEventChannel.emit(InvalidForm)
            }
        }
    }

    // Stores the shared operative state in the shared data under its class name.
    private class SharedStateDelegate : ReadWriteProperty<StoreHolder, RalleLioSharedState?> {
        /**
         * Read and write build the same key, falling back to the binary name when the class has no
         * canonical name.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): RalleLioSharedState? =
            thisRef.store.get(
                RalleLioSharedState::class.java.canonicalName
                    ?: RalleLioSharedState::class.java.name,
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RalleLioSharedState?,
        ) {
            thisRef.store.put(
                RalleLioSharedState::class.java.canonicalName
                    ?: RalleLioSharedState::class.java.name,
                value,
            )
        }
    }

    /**
     * Sent once through uiEvents rather than held in uiState, so a collector that starts later
     * does not see them again.
     */
    sealed class ValidationState
    data object ValidForm : ValidationState()
    data object InvalidForm : ValidationState()
    data object Error : ValidationState()
}
