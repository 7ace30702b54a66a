/*
 * Holds the state of an input form where the user picks a DalroTor amortization type and an
 * amount, and turns UI events into state changes and one-off effects. onEvent sends option picks
 * and amount edits into the state flow, and learn-more taps into a modal effect. Continue checks
 * the amount again before it calls the pre-confirm use case. The starting state and later syncs
 * come from infoWrapper, which lives in the store's shared data rather than in this object. Use
 * case results reach the UI only as effects, wrapped between Loading(true) and Loading(false).
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.amortization2.DalroTorPreValidateModel
import app.core.result.Result2
import injection.config.AppScope
import app.loans.signature.ConfirmRequest
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreConfirmDalroTorUseCase
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loan.detail.decorator.NewLoanDetailDecoratorBinding

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class DalroTorInputComposeViewModel(
    private val preConfirmDalroTorUseCase: PreConfirmDalroTorUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val dalroTorDecorator: NewLoanDetailDecoratorBinding,
    override val store: Store,
    private val stringLoader: LocalizedStrings,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Reads and writes go through the store's shared data under one fixed key, so any StoreHolder
     * using the same delegate sees the same value; null when nothing is stored.
     */
    internal var infoWrapper: DalroTorInfoWrapper? by SharedDataPropertyDelegate()

    private val mutableState: MutableStateFlow<DalroTorInputViewState>
    val state: StateFlow<DalroTorInputViewState>

    /**
     * Plain MutableSharedFlow with no replay or buffer: an effect emitted while nothing collects
     * is dropped, not queued.
     */
    private val mutableEffects: MutableSharedFlow<Any>
    val effects: SharedFlow<Any>

    init {
        // Reads from store before the flows are created; a stored wrapper prefills the form,
        // otherwise the defaults apply.
        val initialState = infoWrapper?.buildInput() ?: DalroTorInputViewState()
        mutableState = MutableStateFlow(initialState)
        state = mutableState.asStateFlow()

        mutableEffects = MutableSharedFlow<Any>()
        effects = mutableEffects.asSharedFlow()
    }

    fun onEvent(event: DalroTorInputEvent) {
        when (event) {
            is DalroTorInputEvent.ForwardRepaymentSelected,
            is DalroTorInputEvent.ReduceRepaymentSelected -> selectAmortizationType(
                event
            )
            is DalroTorInputEvent.AmountChanged -> updateAmount(event.amount)
            is DalroTorInputEvent.ContinueButtonClicked -> onContinueButtonClicked()
            is DalroTorInputEvent.ReduceRepaymentMoreLearnClicked,
            is DalroTorInputEvent.ForwardRepaymentLearnMoreClicked -> sendShowModalEvent(
                event
            )
        }
    }

    /**
     * Picking either option clears the select-option error and marks the amount valid before it is
     * checked; the real check runs again on Continue. The else branch keeps the state and is not
     * reached from onEvent.
     */
    private fun selectAmortizationType(event: DalroTorInputEvent) {
        mutableState.update {
            when (event) {
                is DalroTorInputEvent.ForwardRepaymentSelected ->
                    it.copy(
                        isSelectOptionErrorVisible = false,
                        amortizationType = AmortizationTypeModel.DECREASE_TIME,
                        isAmountInputValid = true
                    )
                is DalroTorInputEvent.ReduceRepaymentSelected ->
                    it.copy(
                        isSelectOptionErrorVisible = false,
                        amortizationType = AmortizationTypeModel.DECREASE_FEE,
                        isAmountInputValid = true
                    )
                else -> it
            }
        }
    }

    private fun onContinueButtonClicked() {
        // Runs the amount rule first, because picking an option forced isAmountInputValid to true;
        // e.g. amount 5 with DECREASE_FEE picked turns invalid here and no request is sent.
        updateAmount(mutableState.value.selectedAmount?.value)
        val amortizationType = mutableState.value.amortizationType
        val isAmountInputValid = mutableState.value.isAmountInputValid
        // updateAmount has just stored a non-null amount, so the zero fallback is never the path
        // taken after it.
        val selectedAmount: BigDecimal = mutableState.value.selectedAmount?.value ?: BigDecimal.ZERO

        // With a type picked but an invalid amount, neither branch runs and only the refreshed
        // validity flag changes.
        when {
            amortizationType == null -> mutableState.update {
                it.copy(
                    isSelectOptionErrorVisible = true,
                    isAmountInputValid = false
                )
            }
            isAmountInputValid -> {
                mutableState.update {
                    it.copy(isSelectOptionErrorVisible = false)
                }
                preConfirm(amortizationType, selectedAmount)
            }
        }
    }

    /**
     * Each Continue that passes the checks launches its own collection in viewModelScope. Because
     * onCompletion comes before catch, a thrown error first emits Loading(false) and then
     * GlobalError with the mapped error.
     */
    private fun preConfirm(type: AmortizationTypeModel, value: BigDecimal) {
        safePrepare(
            preConfirmDalroTorUseCase,
            PreConfirmDalroTorUseCase.Input(ConfirmRequest(type, value))
        )
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val model = result.data
                        preValidate(model, type, value)
                        // The new-mortgage-law flag picks the next step; a Failure result emits
                        // Error with its own error and does not go through errorMapper.
                        if (model.isNewMortgageLaw) {
                            mutableEffects.emit(DalroTorInputEffect.OnNewMortgageLawStep)
                        } else {
                            mutableEffects.emit(DalroTorInputEffect.Success)
                        }
                    }
                    is Result2.Failure -> {
                        mutableEffects.emit(DalroTorInputEffect.Error(result.error))
                    }
                }
            }
            .onStart { mutableEffects.emit(DalroTorInputEffect.Loading(true)) }
            .onCompletion { mutableEffects.emit(DalroTorInputEffect.Loading(false)) }
            .catch { mutableEffects.emit(DalroTorInputEffect.GlobalError(errorMapper.map(it))) }
            .launchIn(viewModelScope)
    }

    private fun preValidate(
        preValidateModel: DalroTorPreValidateModel,
        type: AmortizationTypeModel,
        value: BigDecimal
    ) {

        // A stored info wrapper makes this step fail
        if (infoWrapper != null) {
            preValidateModel.dalroTorModel
            throw NullPointerException()
        }

        syncWithInfoWrapper()
    }

    private fun sendShowModalEvent(event: DalroTorInputEvent) {
        // Title and message use the same event check; any other event gives empty strings, but
        // onEvent passes only the two learn-more events.
        val isReduceRepaymentLearnMore =
            event is DalroTorInputEvent.ReduceRepaymentMoreLearnClicked
        val isForwardRepaymentLearnMore =
            event is DalroTorInputEvent.ForwardRepaymentLearnMoreClicked
        val modalTitle = when {
            isReduceRepaymentLearnMore -> stringLoader.getString(ResourceIds2.reduceRepaymentLearnMoreTitle)
            isForwardRepaymentLearnMore -> stringLoader.getString(ResourceIds2.forwardRepaymentLearnMoreTitle)
            else -> ""
        }
        val modalMessage = when {
            isReduceRepaymentLearnMore -> stringLoader.getString(ResourceIds2.reduceRepaymentLearnMoreMessage)
            isForwardRepaymentLearnMore -> stringLoader.getString(ResourceIds2.forwardRepaymentLearnMoreMessage)
            else -> ""
        }
        // emit suspends, so it runs in a coroutine that ends with the ViewModel.
        viewModelScope.launch {
            mutableEffects.emit(
                DalroTorInputEffect.ShowLearnMoreModal(
                    modalTitle.toString(),
                    modalMessage.toString()
                )
            )
        }
    }

    /**
     * Replaces the whole state with one rebuilt from the stored wrapper, dropping local edits;
     * keeps the current state when nothing is stored.
     */
    private fun syncWithInfoWrapper() {
        mutableState.update { currentState ->
            infoWrapper?.buildInput() ?: currentState
        }
    }

    /**
     * The amount is valid only from ten up: 10 passes, 9.99 fails, and null fails and is stored as
     * zero. The currency comes from the loan balance, or CurrencyModel.EMPTY when there is no loan
     * model.
     */
    private fun updateAmount(amount: BigDecimal?) {
        mutableState.update { currentState ->
            val isInputValid: Boolean = amount?.let { value ->
                value >= BigDecimal.TEN
            } ?: false

            currentState.copy(
                selectedAmount = AmountModel(
                    amount ?: BigDecimal.ZERO,
                    currentState.loanModel?.balance?.currency ?: CurrencyModel.EMPTY
                ),
                isAmountInputValid = isInputValid
            )
        }
    }
}
