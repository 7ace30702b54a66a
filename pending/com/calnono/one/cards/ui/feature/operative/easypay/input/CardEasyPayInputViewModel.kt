/*
 * Drives the easy-pay installment input screen. getEasyPaySetupUseCase loads the transaction and
 * the fee bounds, then publishes the header data. When the starting fee is above zero it also
 * fetches a fee simulation and an amortization plan. increaseFee and decreaseFee move the fee
 * within the bounds and re-request both results after 300 ms, and onContinueClicked validates the
 * chosen fee. Every screen change goes through the single viewState flow, each new state replacing
 * the last, while fatal failures go out separately on globalErrorState. The setup call must come
 * first: until it succeeds, fee, minFees and maxFees are all 0, so the stepper functions do
 * nothing.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.input

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel.SeparatorType
import com.calnono.one.cards.domain.model.transaction.CoreCardTransactionStatus
import com.calnono.one.cards.domain.usecase.operative.easypay.GetAmortizationsEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetSetUpEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.GetSimulationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.ValidateEasyPayUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.currencyFormat
import app.datetime.countBetween
import app.datetime.formatDateText
import app.card.transaction.CardTransactionDateProvider
import injection.config.AppScope
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayError
import easypay.model.EasyPaySummaryModel
import easypay.model.EasyPayViewState
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.core.result.Result2 as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope; the
 * SafeFlowUseCaseDelegate interface is implemented by delegating to the injected instance, so its
 * members can be called directly here.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardEasyPayInputViewModel(
    private val getSetUpEasyPayUseCase: GetSetUpEasyPayUseCase,
    private val getSimulationEasyPayUseCase: GetSimulationEasyPayUseCase,
    private val getAmortizationsEasyPayUseCase: GetAmortizationsEasyPayUseCase,
    private val validateEasyPayUseCase: ValidateEasyPayUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val cardEasyPayDecorator: CardTransactionDateProvider,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val trackerManager: AnalyticsTracker,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object

    /**
     * Base class for every screen state; subclasses keep the default false flags except
     * ContentVisibility, which forwards its partialLoading argument.
     */
    sealed class ViewState(
        val loading: Boolean = false,
        val partialLoading: Boolean = false
    ) {

        object Initial : ViewState()

        object Confirming : ViewState()

        object Confirmed : ViewState()

        data class OperativeConfirmError(val error: String? = null) : ViewState()

        data class EasyPayDataLoaded(
            val transactionTitle: String,
            val transactionSubtitle: String,
            val transactionAmount: AmountModel?,
            val transactionLabelOperationDate: Int = ResourceIds.labelOperationDate,
            val transactionOperationDate: Date?,
            val transactionOperationTime: Date?,
            val transactionLabelIsLiquidated: Int? = null,
            val transactionLiquidatedDate: Date? = null,
            val labelDividePay: Pair<Int, Int>,
            val monthlyPayment: Pair<Int, Int>
        ) : ViewState()

        /**
         * Emitted just before a plan fetch with continue hidden and partialLoading true, and after
         * a setup with no fee with continue shown and partialLoading false.
         */
        class ContentVisibility(
            val continueOptionVisibility: Boolean,
            partialLoading: Boolean,
            val feeDetailSectionVisibility: Boolean = false,
            val paymentPlanSectionVisibility: Boolean = false,
            val errorMessageVisibility: Boolean = false
        ) : ViewState(partialLoading = partialLoading)

        data class FeeUpdated(
            val monthlyPayment: Pair<Int, Int>
        ) : ViewState()

        data class FeeDetailLoaded(
            val amount: CharSequence,
            val numberFees: CharSequence,
            val date: CharSequence,
            val commission: CharSequence,
            val taxes: CharSequence,
            val totalAmount: CharSequence,
            val tae: CharSequence,
            val feeDetailSectionVisibility: Boolean
        ) : ViewState()

        data class FeeDetailError(
            val errorMessage: String?
        ) : ViewState()

        data class PaymentPlanLoaded(
            val payments: List<EasyPayPaymentItemModel>,
            val paymentPlanSectionVisibility: Boolean
        ) : ViewState()

        /**
         * Defaults leave the continue option and the error message visible and hide both result
         * sections, so callers pass only the message resource.
         */
        data class PaymentPlanError(
            val continueOptionVisibility: Boolean = true,
            val feeDetailSectionVisibility: Boolean = false,
            val paymentPlanSectionVisibility: Boolean = false,
            val errorMessage: Int?,
            val errorMessageVisibility: Boolean = true
        ) : ViewState()
    }

    /**
     * Fatal errors are published through a separate shared flow instead of replacing the current
     * view state.
     */
    interface GlobalErrorState {
        data class GlobalError(
            val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : GlobalErrorState
    }

    // region Variables
    private var maxFees: Int = 0

    /**
     * Inclusive lower bound for fee; maxFees is the upper one, and both are set only by a
     * successful setup.
     */
    private var minFees: Int = 0

    /**
     * Currently selected number of fees, sent to the simulation, plan and validation use cases.
     */
    private var fee: Int = 0

    /**
     * While true, fee changes only update the displayed fee and start no simulation or plan
     * request.
     */
    private var noFeesAvailable: Boolean = true

    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Initial)

    /**
     * Collection job of the latest simulation flow; it is assigned only after the delay ends,
     * inside the launched coroutine.
     */
    private var simulationJob: Job? = null

    private var paymentPlanJob: Job? = null

    /**
     * Placeholder text for any fee-detail field that has no value, loaded from resources on first
     * use.
     */
    private val defaultText: CharSequence by lazy {
        stringLoader.getString(ResourceIds.textNotAvailable)
    }
    // endregion

    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * No replay is configured, so an error emitted while nothing is collecting is not delivered
     * later.
     */
    private val mutableGlobalErrorState = MutableSharedFlow<GlobalErrorState>()

    val globalErrorState: SharedFlow<GlobalErrorState> = mutableGlobalErrorState.asSharedFlow()

    //region Private Business Methods
    private fun cancelJob(job: Job?) {
        // Null-safe helper that cancels a job only if it is still active; finished or
        // never-started jobs are left as they are.
        job?.run {
            if (isActive) cancel()
        }
    }

    /**
     * Sends the chosen fee for validation and shows the custom loader for as long as that flow
     * runs.
     */
    private fun confirmEasyPayUseCase(fees: Int) {
        validateEasyPayUseCase.safePrepare(input = fees)
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        mutableViewState.value = ViewState.Confirmed
                    }

                    is Result.Failure -> {
                        val type = result.error
                        // A ValidationError carries its own description into the state; any other
                        // failure yields an error with a null message.
                        mutableViewState.value =
                            when (type) {
                                is EasyPayError.ValidationError -> ViewState.OperativeConfirmError(
                                    type.errorDesc
                                )

                                else -> ViewState.OperativeConfirmError()
                            }
                    }
                }
            }
            .onCompletion {
                // Runs on success, failure or cancellation, so the loader is always handed off
                // when the flow ends.
                loadingViewModelManager.showDelay()
            }
            .launchIn(scope = viewModelScope)
    }

    @Synchronized
    private fun getEasyPayPaymentPlanUseCase(fees: Int, delayMs: Long = 0) {
        // This cancels only the collection started by an earlier call; the delay that follows
        // belongs to a new coroutine and is not tracked.
        cancelJob(paymentPlanJob)
        viewModelScope.launch(Dispatchers.IO) {
            delay(delayMs)
            // Hides the continue option and flags partial loading while the plan is loading.
            showContinueOption(false, true)
            // Generic and network errors go through the callbacks, which reset the fee state and
            // show a plan error: the network case gets its own message and the generic case the
            // default one.
            paymentPlanJob = getAmortizationsEasyPayUseCase.safePrepare(
                input = fees,
                onGenericError = {
                    resetPaymentPlan()
                    showPaymentPlanError()
                },
                onNetworkUnavailable = {
                    resetPaymentPlan()
                    showPaymentPlanError(ResourceIds.errorMessageNetwork)
                }
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        showPaymentPlan(result.data)
                    }

                    is Result.Failure -> {
                        // Any other failure sets noFeesAvailable so later fee steps start no new
                        // requests, and then raises the global error.
                        resetPaymentPlan()
                        mutableGlobalErrorState.emit(GlobalErrorState.GlobalError())
                    }
                }
            }.launchIn(scope = viewModelScope)
        }
    }

    @Synchronized
    private fun getEasyPaySimulationUseCase(fees: Int, delayMs: Long = 0) {
        // The collection started by the previous simulation request is cancelled before a new one
        // is scheduled.
        cancelJob(simulationJob)
        viewModelScope.launch(Dispatchers.IO) {
            delay(delayMs)
            simulationJob = getSimulationEasyPayUseCase.safePrepare(
                input = fees
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        showFeeDetail(result.data)
                    }

                    is Result.Failure -> {
                        val type = result.error
                        // A simulation-specific error stays inside the fee-detail section and
                        // stops the plan collection too; any other failure becomes a global error.
                        if (type is EasyPayError.SimulationError) {
                            // The service description is used when present, otherwise the generic
                            // error string.
                            val errorMessage = type.errorDesc
                                ?: stringLoader.getString(ResourceIds.errorMessageGeneric).toString()
                            cancelJob(paymentPlanJob)
                            mutableViewState.value = ViewState.FeeDetailError(errorMessage)
                        } else {
                            mutableGlobalErrorState.emit(GlobalErrorState.GlobalError())
                        }
                    }
                }
            }.launchIn(scope = viewModelScope)
        }
    }

    /**
     * Picks the separator shown after a plan row by comparing the row's date with the next row's
     * date.
     */
    private fun separatorType(
        amortization: EasyPayAmortizationModel,
        amortizationsSize: Int,
        index: Int,
        nextYear: Date?
    ): SeparatorType {
        // Every row except the last gets a separator. With 3 rows, indexes 0 and 1 get DATE or
        // NORMAL, and index 2 gets NONE.
        return if (index < amortizationsSize - 1) {
            // DATE applies when countBetween reports a nonzero count between the next row's date
            // and this row's date; a null nextYear gives NORMAL.
            if (nextYear != null && countBetween(
                    timeManager,
                    nextYear,
                    amortization.nextAmortizationDate
                ) != 0
            ) {
                SeparatorType.DATE
            } else {
                SeparatorType.NORMAL
            }
        } else {
            SeparatorType.NONE
        }
    }
    //endregion

    //region Content Visibility
    private fun showFeeUpdated(fee: Int) {
        // Replaces the whole state with only the new fee, so the header shows the change at once,
        // before any debounced request finishes.
        mutableViewState.value =
            ViewState.FeeUpdated(monthlyPayment = Pair(ResourceIds.labelMonthlyPayment, fee))
    }

    private fun showContinueOption(
        continueOption: Boolean,
        partialLoading: Boolean
    ) {
        mutableViewState.value =
            ViewState.ContentVisibility(
                continueOptionVisibility = continueOption,
                partialLoading = partialLoading
            )
    }

    /**
     * Builds the header from the setup result; the monthlyPayment pair uses the fee field, so the
     * fee must be assigned before this is called.
     */
    private fun showDataLoaded(data: EasyPayViewState) {
        val summary = data.summary
        // A null summary counts as not liquidated.
        val isLiquidated = summary?.status == CoreCardTransactionStatus.SETTLED
        mutableViewState.value =
            ViewState.EasyPayDataLoaded(
                transactionTitle = data.config.cardAccountNumber,
                transactionSubtitle = data.state.alias ?: "",
                transactionAmount = data.config.amount,
                transactionOperationDate = data.config.operationDate,
                transactionOperationTime = summary?.operationTime,
                transactionLabelIsLiquidated = if (isLiquidated) ResourceIds.labelLiquidated else ResourceIds.labelNotLiquidated,
                transactionLiquidatedDate = if (isLiquidated) {
                    // The liquidation date is looked up only for settled transactions and stays
                    // null otherwise.
                    cardEasyPayDecorator.getTransactionDate(summary)
                } else {
                    null
                },
                labelDividePay = Pair(
                    if (data.isLoaded) ResourceIds.labelDividePayLoaded else ResourceIds.labelDividePay,
                    data.pageIndex
                ),
                monthlyPayment = Pair(ResourceIds.labelMonthlyPayment, fee)
            )
    }

    /**
     * Formats each fee-detail value for display; any null field becomes defaultText, so the
     * section never shows a blank value.
     */
    private fun showFeeDetail(summary: EasyPaySummaryModel) {
        // The TAE value is converted to Double, formatted by the summary itself and placed into
        // the TAE template.
        val formattedTaeText = summary.tae?.let {
            val replacements = arrayOf(
                StringReplacement.forValue().withText(summary.formatAmount(it.toDouble()))
            )
            stringLoader.formatString(ResourceIds.feeDetailTae, *replacements)
        } ?: defaultText
        val formattedNumFees: CharSequence = summary.numberFees?.let {
            val replacements = arrayOf(
                StringReplacement.forNumber().withText(it)
            )
            stringLoader.formatString(ResourceIds.feeDetailNumberFees, *replacements)
        } ?: defaultText
        // The base amount uses HALF_SCALED, while commission, taxes and total below use NO_SCALED.
        val formattedAmount = summary.amount?.let {
            it.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormatConfig = currencyFormat(),
                typeScale = TypeScale.HALF_SCALED,
                isPrefixAlignedAtEnd = false
            )
        } ?: defaultText
        // The date arrives as a YYYYMMDD string and is shown as D_MMM_YYYY; an empty formatted
        // result also falls back to defaultText.
        val formattedDate = formatDateText(
            timeManager = timeManager,
            date = timeManager.fromStringtoDate(
                dateString = summary.date,
                timeFormat = TimeManager.TimeFormat.YYYYMMDD
            ),
            timeFormat = TimeManager.TimeFormat.D_MMM_YYYY,
            stringLoader = stringLoader
        ).takeIf { it != "" } ?: defaultText
        val formattedCommission = summary.commission?.let {
            it.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormatConfig = currencyFormat(),
                typeScale = TypeScale.NO_SCALED,
                isPrefixAlignedAtEnd = false
            )
        } ?: defaultText
        val formattedTaxes = summary.taxes?.let {
            it.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormatConfig = currencyFormat(),
                typeScale = TypeScale.NO_SCALED,
                isPrefixAlignedAtEnd = false
            )
        } ?: defaultText
        val formattedTotalAmount = summary.totalAmount?.let {
            it.formatAmountText(
                typeFormat = TypeFormat.DEFAULT,
                currencyFormatConfig = currencyFormat(),
                typeScale = TypeScale.NO_SCALED,
                isPrefixAlignedAtEnd = false
            )
        } ?: defaultText
        mutableViewState.value =
            ViewState.FeeDetailLoaded(
                amount = formattedAmount,
                numberFees = formattedNumFees,
                date = formattedDate,
                commission = formattedCommission,
                taxes = formattedTaxes,
                totalAmount = formattedTotalAmount,
                tae = formattedTaeText,
                feeDetailSectionVisibility = true
            )
    }

    /**
     * Turns amortizations into numbered rows, each holding the next row's date so the separator
     * can be chosen.
     */
    private fun showPaymentPlan(amortizations: List<EasyPayAmortizationModel>) {
        val amortizationsSize = amortizations.size
        // With more than one row each row looks one ahead; with a single row offset is 0 and the
        // row reads its own date, but separatorType still returns NONE for it.
        val offset =
            if (amortizationsSize > 1) {
                1
            } else {
                0
            }
        val payments = arrayListOf<EasyPayPaymentItemModel>()
        amortizations.forEachIndexed { index, amortization ->
            val position = index + 1
            // Date of the following amortization, used to decide the separator
            val nextYear = if (index < amortizationsSize - offset) {
                // For 3 rows, index 0 reads row 1's date, index 1 reads row 2's date, and index 2
                // gets null.
                amortizations[index + offset].nextAmortizationDate
            } else {
                null
            }
            // Row positions are 1-based, and moreFees is false only for the final row.
            val payment = EasyPayPaymentItemModel(
                position = Pair(ResourceIds.labelPaymentPosition, position),
                totalAmount = amortization.totalFeeAmount,
                feeAmount = amortization.pendingAmount,
                amortization = amortization.amortizedAmount,
                date = amortization.nextAmortizationDate,
                nextYear = nextYear,
                separatorType = separatorType(
                    amortization,
                    amortizationsSize,
                    index,
                    nextYear
                ),
                moreFees = (index < amortizationsSize - 1)
            )
            payments.add(payment)
        }
        mutableViewState.value =
            ViewState.PaymentPlanLoaded(payments = payments, true)
    }

    /**
     * A null argument falls back to the generic error message resource.
     */
    private fun showPaymentPlanError(error: Int? = null) {
        mutableViewState.value =
            ViewState.PaymentPlanError(
                errorMessage = error ?: ResourceIds.errorMessageGeneric
            )
    }
    //endregion

    private fun resetPaymentPlan() {
        cancelJob(simulationJob)
        noFeesAvailable = true
    }

    /**
     * The 300 ms delay spaces out requests during rapid stepping, and the shown fee updates right
     * away.
     */
    private fun onFeeChanged(fee: Int) {
        showFeeUpdated(fee)
        if (!noFeesAvailable) {
            getEasyPaySimulationUseCase(fee, 300)
            getEasyPayPaymentPlanUseCase(fee, 300)
        }
    }

    /**
     * Must run before the stepper and continue functions, because it sets the fee bounds and the
     * starting fee.
     */
    fun getEasyPaySetupUseCase() {
        getSetUpEasyPayUseCase.safePrepare()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // The fee fields are filled from the setup data: rowCount gives maxFees,
                        // pageCount gives minFees and rowIndex gives the starting fee.
                        val data = result.data
                        // Initialize fees
                        this@CardEasyPayInputViewModel.maxFees = data.rowCount
                        this@CardEasyPayInputViewModel.minFees = data.pageCount
                        this@CardEasyPayInputViewModel.fee = data.rowIndex

                        showDataLoaded(data = data)

                        // A starting fee above zero triggers both fetches without delay; zero or
                        // less marks no fees available and shows continue without partial loading.
                        if (data.rowIndex > 0) {
                            noFeesAvailable = false
                            getEasyPaySimulationUseCase(fee)
                            getEasyPayPaymentPlanUseCase(fee)
                        } else {
                            noFeesAvailable = true
                            showContinueOption(true, false)
                        }
                    }

                    is Result.Failure -> {
                        // A setup failure leaves the state at Initial and only emits the global
                        // error.
                        mutableGlobalErrorState.emit(GlobalErrorState.GlobalError())
                    }
                }
            }.launchIn(scope = viewModelScope)
    }

    /**
     * Clears noFeesAvailable and fetches both results at once for the current fee, for example
     * after a plan error.
     */
    fun reloadFees() {
        noFeesAvailable = false
        getEasyPaySimulationUseCase(fee)
        getEasyPayPaymentPlanUseCase(fee)
    }

    /**
     * The bound is inclusive: with minFees 2 and fee 2 nothing happens, while fee 3 drops to 2 and
     * schedules new requests.
     */
    fun decreaseFee() {
        if (fee > minFees) {
            fee--
            onFeeChanged(fee)
        }
    }

    /**
     * With maxFees 12, fee 11 moves to 12 and fee 12 stays unchanged.
     */
    fun increaseFee() {
        if (fee < maxFees) {
            fee++
            onFeeChanged(fee)
        }
    }

    fun onContinueClicked() {
        // Confirming is a singleton object, so this blocks repeated taps from starting a second
        // validation while one is running.
        if (mutableViewState.value != ViewState.Confirming) {
            // Start Operative Loading
            mutableViewState.value = ViewState.Confirming
            // Tracking
            trackerManager.trackEvent(eventName = "pago_facil_proceso", eventTag = "fraccionar")
            // The fee is read now and validated, and the outcome replaces Confirming with
            // Confirmed or an error state.
            confirmEasyPayUseCase(fees = fee)
        }
    }
}
