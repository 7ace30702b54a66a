/*
 * Drives an input screen for a transfer between the user's own accounts: it seeds a screen state
 * from a shared form object, then keeps that form and the state in step as the user edits amounts,
 * note, dates and periodicity. The form lives in a Store and is read and written through a
 * property delegate, while the screen state is a StateFlow that is re-checked for completeness on
 * each change. One-off UI actions go out as events, and simulate() turns the finished form into a
 * request and reports the outcome.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.extension.isSameDay
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.SimulateInternalTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.findRatesForSwitch
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.toExchangeAmount
import com.squareup.anvil.annotations.ContributesMultibinding
import app.core.result.Result2
import app.sca.errors.GeneralError
import app.switches.listener.SwitchesSetUpCallback
import app.transfer.options.TransferSendDateCalculator
import sendmoney.switches2.SwitchesOneOperations
import util.extensions.addYearsMonthsDays
import dateutils.copy
import okhttp3.internal.trimSubstring
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * Contributed to the ViewModel multibinding, so it is built by the injection graph and not
 * constructed by hand.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SwitchesOneInputViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val simulateTransferUseCase: SimulateInternalTransferUseCase,
    private val sharedData: Store,
    private val switchesRequestProvider: SwitchesOneOperations,
    private val responseManager: SwitchesSetUpCallback,
    private val switchesDateOptionsDelegate: TransferSendDateCalculator,
    private val loadingManager: LoadingViewModelManager,
    ) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowDelegate {
    /**
     * Each read and write goes straight to the Store through the delegate, so no copy is cached
     * here and anything else holding the same Store sees the same form; it is null until something
     * has put the form there.
     */
    var infoWrapper by SwitchesOneInfoWrapperDelegate()
        private set

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is not delivered.
     */
    private val mutableEvents = MutableSharedFlow<SwitchesInputEffect>()
    val events: SharedFlow<SwitchesInputEffect> = mutableEvents.asSharedFlow()

    private val mutableViewState = MutableStateFlow(TransferInputViewState())
    val viewState: StateFlow<TransferInputViewState> = mutableViewState.asStateFlow()

    /**
     * When no form is in the Store the screen keeps its default state; the completeness check
     * below is started in either case.
     */
    init {
        infoWrapper?.apply {
            val originRates = (selectedRecipient?.rates ?: emptyList())
            val rates = findRatesForSwitch(this,originRates)
            val currencyBuy = rates.first
            val currencySell = rates.second
            val exchangeRateType = resolveExchangeRateType(wrapper = this)
            setExchangeRates(exchangeRateType, currencyBuy?.toExchangeAmount(), currencySell?.toExchangeAmount())
            val sendDateOptions = switchesDateOptionsDelegate.getSendDateOptions(
                origin = originAccount,
                destination = destinationAccount,
                currencyInfo = currencyInfo,
                sendDateType = sendDateType,
                allowCalendarSelection = sendEnabled,
            )

            // With fewer than three date options the send type falls back to NOW, but a type
            // already stored on the form is applied next and takes precedence.
            if (sendDateOptions.size < 3) {
                setSelectedSendDateType(TransferSendDateType.NOW)
            }

            sendDateType?.let { setSelectedSendDateType(it) }

            mutableViewState.value =
                TransferInputViewState(
                    sendDateType = selectedSendDateType,
                    sendDateTypes = sendDateOptions,
                    originAccount = originAccount,
                    destinationAccount = destinationAccount,
                    paymentAmount = originAmount,
                    recipientAmount = destinationAmount,
                    exchangeDoubleConverterEnabled = useAccountCurrency,
                    currencyCode = defaultCurrency,
                    description = TextFieldValue(note.orEmpty()),
                    descriptionPattern = Regex(descriptionPattern),
                    descriptionMaxLength = maxDescriptionLength,
                    requiredDescription = dateEnabled,
                    defaultMinDate = scheduledMinDate,
                    scheduledDate = scheduledStartDate,
                    scheduleMaxDate = infoWrapper?.scheduledMaxDate,
                    periodicityTypeOptions = periodicityTypes,
                    selectedPeriodicity = periodicity,
                    regularDateFrom = regularStartDate,
                    regularDateTo = selectedDate,
                    regularMinStartDate = regularMinStartDate,
                    regularMaxStartDate = regularMaxStartDate,
                    regularMinEndDate = regularMinEndDate,
                    regularMaxEndDate = regularMaxEndDate,
                    regularEnabled = isRegular,
                    dayOfEmissionTypes = periodicDays.orEmpty(),
                    periodicDayType = periodicDay,
                    exchangeRateTypeModel = exchangeRateType,
                    buyRate = currencyBuy?.rateUnit ?: Pair(0.0, 0),
                    sellRate = currencySell?.rateUnit ?: Pair(0.0, 0),
                )
        }

        // Every state change is re-checked. processViewState writes a copy back, and once the
        // recomputed state equals the current one the StateFlow emits nothing new, which ends the
        // cycle.
        viewState.onEach(::processViewState).launchIn(viewModelScope)
    }

    /**
     * The currencies count only when account currencies are in use; otherwise both sides are the
     * default currency and the result is NO_EXCHANGE. With a default of EUR, EUR to USD gives
     * SELL, USD to EUR gives BUY, and USD to GBP gives DOUBLE_EXCHANGE.
     */
    private fun resolveExchangeRateType(wrapper: SwitchesOneInfoWrapper): ExchangeRateTypeModel {
        val originCurrency =
            (wrapper.originAccount?.currencyCode.takeIf { wrapper.useAccountCurrency })
                ?: wrapper.defaultCurrency
        val destinationCurrency =
            (wrapper.destinationAccount?.currencyCode.takeIf { wrapper.useAccountCurrency })
                ?: wrapper.defaultCurrency

        return if (originCurrency != destinationCurrency && wrapper.useAccountCurrency) {
            when {
                originCurrency == wrapper.defaultCurrency -> ExchangeRateTypeModel.SELL
                destinationCurrency == wrapper.defaultCurrency -> ExchangeRateTypeModel.BUY
                else -> ExchangeRateTypeModel.DOUBLE_EXCHANGE
            }
        } else {
            ExchangeRateTypeModel.NO_EXCHANGE
        }
    }

    /**
     * Sets completeData only when the date, the description and the amounts are all filled in for
     * the chosen send type and exchange type.
     */
    private fun processViewState(viewState: TransferInputViewState) {
        val completeDataField =
            when (viewState.sendDateType) {
                TransferSendDateType.NOW -> true
                TransferSendDateType.SCHEDULED -> viewState.scheduledDate != null
                // A regular transfer needs an end date only while regularEnabled is true.
                TransferSendDateType.REGULAR -> !viewState.regularEnabled || (viewState.regularDateTo != null)
            }
        // When a description is required, a text made only of spaces does not count as filled in.
        val completeDataDescription =
            !viewState.requiredDescription ||
            (viewState.description.text.isNotEmpty() && viewState.description.text.isNotBlank())
        val completeDataRecipient =
            when (viewState.exchangeRateTypeModel) {
                // Without an exchange, only the recipient amount is checked. Any other type needs
                // both amounts to be above zero, and a null amount counts as missing.
                ExchangeRateTypeModel.NO_EXCHANGE -> ((viewState.recipientAmount?.run {
                    isPositive()
                }) == true)

                else -> ((viewState.paymentAmount?.run { isPositive() }) == true) && ((viewState.recipientAmount?.run { isPositive() }) == true)
            }
        mutableViewState.value =
            viewState.copy(completeData = completeDataField && completeDataDescription && completeDataRecipient)
    }

    override fun getStore() = sharedData

    override fun getGlobalErrorManager() = safeFlowDelegate.globalErrorManager

    /**
     * Applies to the description or note text. It stores the result on the form and returns the
     * value the text field should show.
     */
    fun onAmountTextChanged(textFieldValue: TextFieldValue): TextFieldValue {
        // With no form there is no limit, because the limit falls back to the text's own length.
        val maxMessageSize = infoWrapper?.maxDescriptionLength ?: textFieldValue.text.length
        val textResult =
            if (textFieldValue.text.length > maxMessageSize)
                textFieldValue.text.trimSubstring(0, maxMessageSize)
            else
                textFieldValue.text
        infoWrapper?.note = textResult

        val textFieldFilteredNarrative =
            textFieldValue.copy(
                text = textResult,
                selection =
                    if (textFieldValue.selection.max > maxMessageSize) {
                        // If the cursor or selection went past the limit, it is moved to the end
                        // of the cut text.
                        TextRange(textResult.length)
                    } else {
                        textFieldValue.selection
                    },
            )
        if (textFieldFilteredNarrative != viewState.value.description) {
            mutableViewState.value =
                mutableViewState.value.copy(
                    description = textFieldFilteredNarrative,
                )
        }
        return textFieldFilteredNarrative
    }

    /**
     * Checking the box clears the end date and marks it as not needed. Unchecking it with no end
     * date stored picks the day after the start date; in every other case the stored end date is
     * cleared.
     */
    fun onRegularChecked(regularChecked: Boolean) {
        with(infoWrapper) {
            this?.valid = !regularChecked

            if (!regularChecked && this?.selectedDate == null) {
                val nexDay = (this?.regularStartDate?.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                setRegularDate(nexDay)
            } else {
                this?.selectedDate = null
            }

            mutableViewState.value = viewState.value.copy(
                regularDateTo = if (regularChecked) null else viewState.value.regularDateTo,
                regularEnabled = !regularChecked
            )
        }
    }

    /**
     * The amount entered here is the recipient amount, and the payment amount is derived as amount
     * / rateBuy. Each rate is the quoted value divided by its unit, so buyRate (1.2, 1) under BUY
     * turns 120 into a payment of 100.00.
     */
    fun onSourceAmountChanged(amount: BigDecimal?) {
        val viewState = viewState.value
        val (buy, unit1) = viewState.buyRate
        var rateBuy = buy / unit1
        val (sell, unit2) = viewState.sellRate
        val rateSell = sell / unit2


        when(viewState.exchangeRateTypeModel) {
            // With DOUBLE_EXCHANGE the effective rate is buy divided by sell. Under SELL the
            // payment works out to amount × sell rate.
            ExchangeRateTypeModel.NO_EXCHANGE -> { rateBuy = 1.0}
            ExchangeRateTypeModel.DOUBLE_EXCHANGE -> { rateBuy /= rateSell }
            ExchangeRateTypeModel.SELL -> { rateBuy = 1 / rateSell}
            ExchangeRateTypeModel.BUY -> {}
        }

        val paymentAmount = amount?.multiply((1 / rateBuy).toBigDecimal())
            ?.setScale(2, RoundingMode.HALF_EVEN)

        infoWrapper?.destinationAmount = amount
        infoWrapper?.originAmount = paymentAmount

        // The state is rewritten only when the rounded payment amount changes. A new recipient
        // amount that rounds to the same payment leaves the state as it was, although the form is
        // still updated.
        if (viewState.paymentAmount != paymentAmount) {
            mutableViewState.value = this.viewState.value.copy(
                paymentAmount = paymentAmount,
                recipientAmount = amount
            )
        }
    }

    /**
     * This is the reverse of onSourceAmountChanged: the amount entered is the payment, and the
     * recipient amount is amount × rateBuy. Under BUY at 1.2 per unit, 100 becomes 120.00, rounded
     * half-even to two decimals.
     */
    fun onTargetAmountChanged(amount: BigDecimal?) {
        val viewState = viewState.value
        val (buy, unit1) = viewState.buyRate
        var rateBuy = buy / unit1
        val (sell, unit2) = viewState.sellRate
        val rateSell = sell / unit2

        when(viewState.exchangeRateTypeModel) {
            ExchangeRateTypeModel.NO_EXCHANGE -> { rateBuy = 1.0}
            ExchangeRateTypeModel.DOUBLE_EXCHANGE -> { rateBuy /= rateSell }
            ExchangeRateTypeModel.SELL -> { rateBuy = 1.0 / rateSell}
            ExchangeRateTypeModel.BUY -> {}
        }
        val paymentAmount = amount?.multiply(rateBuy.toBigDecimal())
            ?.setScale(2, RoundingMode.HALF_EVEN)

        infoWrapper?.originAmount = amount
        infoWrapper?.destinationAmount = paymentAmount

        if (viewState.recipientAmount != paymentAmount) {
            mutableViewState.value = this.viewState.value.copy(
                paymentAmount = amount,
                recipientAmount = paymentAmount
            )
        }
    }

    /**
     * Launched in viewModelScope because emit suspends until collectors have received the event.
     */
    fun onRegularDayClicked() {
        viewModelScope.launch {
            mutableEvents.emit(SwitchesInputEffect.ShowPeriodicDayOptionsBottomSheet)
        }
    }

    /**
     * Writes to the form and to the state together so both stay in step. The same pattern is used
     * by the other setters below.
     */
    fun setPeriodicDay(periodicDayType: PeriodicDayType?) {
        infoWrapper?.periodicDay = periodicDayType
        mutableViewState.value = viewState.value.copy(periodicDayType = periodicDayType)
    }

    fun setRegularDate(calendar: Calendar) {
        infoWrapper?.selectedDate = calendar
        mutableViewState.value = viewState.value.copy(regularDateTo = calendar)
    }

    /**
     * If the stored end date is on or before the new start date, it moves to the day after the
     * start; for example, start 10 and end 8 gives end 11. The earliest allowed end date always
     * becomes the start date plus one day.
     */
    fun onStartDateChanged(fromDate: Calendar) {
        with(infoWrapper) {
            val dateTo =
                this?.selectedDate?.takeIf {
                    fromDate >= it
                }?.run {
                    fromDate.copy().addYearsMonthsDays(days = 1)
                } ?: this?.selectedDate


            this?.regularStartDate = fromDate
            this?.selectedDate = dateTo
            this?.regularMinEndDate = fromDate.copy().addYearsMonthsDays(days = 1)

            mutableViewState.update {
                it.copy(regularDateFrom = fromDate)
            }
            mutableViewState.update {
                it.copy(
                    regularDateFrom = fromDate,
                    regularDateTo = dateTo,
                    regularMinEndDate = fromDate.copy().addYearsMonthsDays(days = 1)
                )
            }
        }
    }

    /**
     * Unlike onRegularDayClicked, this emits nothing when no form is in the Store.
     */
    fun onRegularityClicked() {
        infoWrapper?.let {
            viewModelScope.launch {
                mutableEvents.emit(SwitchesInputEffect.ShowPeriodicityOptionsBottomSheet)
            }
        }
    }

    fun setPeriodicity(periodicityType: PeriodicityType?) {
        infoWrapper?.periodicity = periodicityType
        mutableViewState.value = viewState.value.copy(selectedPeriodicity = periodicityType)
    }

    /**
     * The form always takes the date. The screen state changes only when it already holds a
     * scheduled date on a different day, so a null scheduled date stays null in the state.
     */
    fun onSendDateChanged(calendar: Calendar) {
        infoWrapper?.scheduledStartDate = calendar

        if (viewState.value.scheduledDate?.isSameDay(calendar) == false) {
            mutableViewState.value = viewState.value.copy(scheduledDate = calendar)
        }
    }

    fun setSendDateType(transferSendDateType: TransferSendDateType?) {
        infoWrapper?.setSelectedSendDateType(transferSendDateType)
        mutableViewState.value = viewState.value.copy(sendDateType = transferSendDateType)
    }

    /**
     * Does nothing without a form. Otherwise it maps the form to a request and runs the use case,
     * collected in viewModelScope.
     */
    fun simulate() {
        infoWrapper?.let { wrapper ->
            val permissionInput = switchesRequestProvider.mapSwitchesToPermissionInput(wrapper)
            simulateTransferUseCase.safePrepare(permissionInput)
            .onEach {
                // On success the response goes to the set-up callback before SimulateOk is
                // emitted, so listeners see the data first.
                if (it is Result2.Success) {
                    responseManager.onSwitchesLoaded(it.data)
                    mutableEvents.emit(SwitchesInputEffect.SimulateOk)
                }

                if (it is Result2.Failure) {
                    mutableEvents.emit(SwitchesInputEffect.ServiceError((it.error as GeneralError.ServerError).message))
                }
            }.onStart {
                // The loader is shown at opacity 0 when collection starts, and showDelay is called
                // if the flow throws.
                loadingManager.showWithOpacity(opacity = 0)
            }.catch {
                loadingManager.showDelay()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Stores the form under its class's canonical name, or under its binary name when there is no
     * canonical name. Every holder of the same Store therefore reads and writes one shared entry.
     */
    private class SwitchesOneInfoWrapperDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): SwitchesOneInfoWrapper? = thisRef.store.get(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: SwitchesOneInfoWrapper?,
        ) = thisRef.store.put(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name, value)
    }
}
