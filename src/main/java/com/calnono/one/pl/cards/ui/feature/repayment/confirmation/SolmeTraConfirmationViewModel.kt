package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.datetime2.DateFormatter
import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.common.view.toComposeAmountText
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.ConfirmSolmeTraUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetRepaymentSummaryUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetShowAutomaticRepaymentEncouragementUseCase
import com.calnono.one.presentation.extension.TypeFormat
import cards.model.CheckAutoRepaymentInput
import cards.repayment.model.SolmeTraSummaryModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the Card Repayment Confirmation screen (One PL).
 *
 * State Management:
 * It manages the states Loading, LoadedData (summary), Success and Error.
 *
 * Data Flow:
 * 1. On initialization, it fetches the summary data (e.g., repayment amount, accounts involved).
 * 2. Upon user confirmation, it executes the core repayment operation via the Use Case.
 * 3. Side Effects: It manages side effects like formatting currency/IBAN and conditionally
 * fetching repayment encouragement status after a successful transaction.
 *
 * Dependencies:
 * @param confirmSolmeTraUseCase Use Case for executing the final repayment transaction.
 * @param getRepaymentSummaryUseCase Use Case for fetching the summary details before confirmation.
 * @param getShowAutomaticRepaymentEncouragementUseCase Use Case to check if the automatic repayment encouragement button
 * should be displayed after a successful repayment.
 * @param stringLoader Service for localized strings.
 * @param ibanFormatter Utility for formatting IBANs in the summary.
 * @param stringDateProvider Utility for formatting dates in the summary.
 */
class SolmeTraConfirmationViewModel(
    private val confirmSolmeTraUseCase: ConfirmSolmeTraUseCase,
    private val getRepaymentSummaryUseCase: GetRepaymentSummaryUseCase,
    private val getShowAutomaticRepaymentEncouragementUseCase: GetShowAutomaticRepaymentEncouragementUseCase,
    private val stringLoader: LocalizedStrings,
    private val ibanFormatter: IbanFormatter,
    private val stringDateProvider: DateFormatter
) : ViewModel() {

    /**
     * The state starts as Loading so the screen shows progress before the summary arrives.
     */
    private val mutableUiState =
        MutableStateFlow<SolmeTraConfirmationState>(SolmeTraConfirmationState.Loading)

    /**
     * The UI sees a read-only view, and only this class changes the state.
     */
    val uiState: StateFlow<SolmeTraConfirmationState> = mutableUiState

    /**
     * The default Channel has no buffer, so each effect waits for a collector and goes to a single
     * one. Unlike uiState, an effect is not replayed to a collector that arrives later.
     */
    private val eventChannel = Channel<SolmeTraConfirmationEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The summary fetch starts as soon as the ViewModel is created and is bound to
        // viewModelScope.
        getSummaryData()
    }

    /**
     * Fetches the preparatory summary data and updates the UI state with LoadedData or Error.
     */
    private fun getSummaryData() {
        // onStart resets the state to Loading every time this flow is collected.
        getRepaymentSummaryUseCase.prepare()
            .onStart {
                mutableUiState.value = SolmeTraConfirmationState.Loading
            }
            .onEach { fromViewState ->
                if (fromViewState is Result2.Success) {
                    val fromView = fromViewState.data
                    val summaryPL = SolmeTraSummaryModel(
                        fromView.payment.amount.toComposeAmountText(typeFormat = TypeFormat.DEFAULT)
                            .toString(),
                        fromView.card.name,
                        fromView.card.maskedPan,
                        fromView.account.name,
                        ibanFormatter.formatIban(fromView.account.number),
                        stringLoader.getString(
                            getRepaymentTypeLabelRes(fromView.payment.type)
                        ).toString(),
                        stringDateProvider.formatDate(
                            fromView.date
                        )
                    )
                    mutableUiState.value = SolmeTraConfirmationState.LoadedData(summaryPL)
                }
                // A result that is neither Success nor Failure leaves the current state unchanged.
                if (fromViewState is Result2.Failure) {
                    mutableUiState.value = SolmeTraConfirmationState.Error
                }
            }
            .catch {
                mutableUiState.value = SolmeTraConfirmationState.Error
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps the internal repayment type enum to a localized string resource ID.
     */
    private fun getRepaymentTypeLabelRes(type: SolmeTraTypeModel): Int {
        // The when is exhaustive over the enum, so adding a repayment type fails compilation until
        // it gets a label here.
        return when (type) {
            SolmeTraTypeModel.MINIMAL -> ResourceIds2.repaymentTypeMinimal
            SolmeTraTypeModel.FULL -> ResourceIds2.repaymentTypeFull
            SolmeTraTypeModel.OTHER -> ResourceIds2.repaymentTypeOther
            SolmeTraTypeModel.LIMIT -> ResourceIds2.repaymentTypeLimit
        }
    }

    /**
     * Initiates the repayment confirmation process.
     * 1. Prepares confirmation input using localized text.
     * 2. Executes the main confirmation use case.
     * 3. On success, executes the secondary use case (`getShowAutomaticRepaymentEncouragementUseCase`) to determine
     * if the encouragement button should be shown.
     *
     * @param virtualPan Optional virtual PAN, used to check for automatic repayment eligibility.
     * @param accountNumber Optional account number, used to check for automatic repayment eligibility.
     */
    fun onConfirmRepayment(virtualPan: String?, accountNumber: String?) {
        // The confirmation text is resolved from localized resources at the moment of each call.
        val input = ConfirmSolmeTraUseCase.Input(
            stringLoader.getString(ResourceIds2.repaymentConfirmationText).toString()
        )
        confirmSolmeTraUseCase.prepare(input)
            .onStart {
                // Any earlier summary or error is replaced by Loading while the confirmation runs.
                mutableUiState.value = SolmeTraConfirmationState.Loading
            }
            .onEach { toResult ->
                if (toResult is Result2.Success) {
                    // The eligibility check needs both values. If either is null, success is shown
                    // with the encouragement hidden.
                    if (virtualPan != null && accountNumber != null) {
                        // The check runs as its own collection in viewModelScope, so the state
                        // stays Loading until the check emits a value or fails.
                        getShowAutomaticRepaymentEncouragementUseCase.prepare(
                            CheckAutoRepaymentInput(virtualPan, accountNumber)
                        ).onEach { visible ->
                            mutableUiState.value = SolmeTraConfirmationState.Success(visible == true)
                        }
                            .catch {
                                // If check fails, default to hiding the button and show success
                                mutableUiState.value = SolmeTraConfirmationState.Success(false)
                            }
                            .launchIn(viewModelScope)
                    } else {
                        // If required data is missing, simply show success without checking encouragement
                        mutableUiState.value = SolmeTraConfirmationState.Success(false)
                    }
                }
                // A Failure result and a thrown exception both end in the same Error state.
                if (toResult is Result2.Failure) {
                    mutableUiState.value = SolmeTraConfirmationState.Error
                }
            }
            .catch {
                mutableUiState.value = SolmeTraConfirmationState.Error
            }.launchIn(viewModelScope)
    }

    /**
     * Emits the effect for setting up automatic repayment.
     */
    fun setAutomaticRepayment() {
        // send suspends until the UI collects the effect. The wait is cancelled if viewModelScope
        // is cleared first.
        viewModelScope.launch {
            eventChannel.send(SolmeTraConfirmationEffect.ShowAutoRepaymentWebView)
        }
    }
}
