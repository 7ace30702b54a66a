/*
 * A ViewModel for the screen that edits a transfer standing order. It reads the standing order
 * being edited from the shared Store through a property delegate and builds the first State from
 * it once, during construction. Each setter then writes the new value into two places: the mutable
 * standing-order object and the State flow. It then recomputes whether saving is allowed. One-off
 * UI events go out through a shared flow, and the tracking methods pass straight through to the
 * standing-order tracker.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.EditStandingOrderWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferState
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import iban.format.IbanFormatting
import injection.config.AppScope
import util.extensions.addYearsMonthsDays
import extensions.copy
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import app.store.Store
import app.store.StoreHolder
import standingorder4.StandingOrderTracker
import app.text.separator.SeparatorVisualTransformation
import app.standingorder.edit.EditStandingOrderViewConfigurationModel

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope, so it is created through
 * the injected factory rather than constructed directly.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class EditStandingOrderTransferInputViewModel(
    private val validateIbanOrCccForTransfersUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val decorator: IbanFormatting,
    private val sendMoneyConfig: TransferFormConfig,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val standingOrderEditTracker: StandingOrderTracker,
) :
    ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * emit is a suspending call, so it runs in viewModelScope. The shared flow has no replay, so
     * an event emitted while nothing is collecting is not kept.
     */
    private fun emitEvent(event: ViewEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * The State is only ever replaced with copies through update, so collectors always see a whole
     * snapshot.
     */
    private val state = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = state.asStateFlow()

    private val events = MutableSharedFlow<ViewEvent>()
    val eventFlow: SharedFlow<ViewEvent> = events.asSharedFlow()

    /**
     * Each read goes back to the Store under the wrapper's class key. Nothing is cached here.
     */
    private val infoWrapper: EditStandingOrderWrapper? by SharedDataDelegate()

    /**
     * Lazy, so the Store is read once, on first access. Every setter below then mutates this one
     * cached instance, and the save check compares its current fields against its original ones.
     */
    val standingOrderInfo: EditStandingOrderTransferState? by lazy { this.extractStandingOrderInfo() }

    /**
     * This block must stay below the state and events declarations. Initializers run in textual
     * order, and this block uses both.
     */
    init {
        standingOrderInfo?.let {
            // The destination text is the country code, check digits and BBAN joined together. For
            // example, "ES", "91" and a null BBAN give "ES91". The separator formatting is picked
            // from the country's isSepa flag.
            state.value = State(
                type = it.type,
                originAccount = it.originAccount,
                aliasAccount = it.aliasAccount,
                availableFunds = it.availableFunds,
                destinationAccount = DestinationAccount(
                    ibanOrCcc = it.destinationAccount.let { iban ->
                        "${iban.countryCode}${iban.checkDigits}${iban.codBban ?: ""}"
                    },
                    ibanVisualTransformation = decorator.createVisualTransformation(it.countryInfo.isSepa)
                ),
                beneficiary = it.beneficiary,
                country = it.countryInfo,
                amount = it.amount,
                currency = it.currencyInfo,
                description = it.description,
                regularStartDate = it.selectedStartDate,
                regularMinStartDate = it.regularMinStartDate,
                regularMaxStartDate = it.regularMaxStartDate,
                regularEndDate = it.originalEndDate,
                regularMinEndDate = it.regularMinEndDate,
                regularMaxEndDate = it.regularMaxEndDate,
                deadlineActive = it.noDeadline,
                periodicityType = it.selectedPeriodicityType,
                scheduledDate = it.scheduledDate,
                scheduledMinDate = it.scheduledMinDate,
                scheduledMaxDate = it.scheduledMaxDate,
                dayOfEmission = it.selectedDayOfEmission,
                showPeriodicityDayType = sendMoneyConfig.periodicDays.isNotEmpty(),
                showPeriodicityType = sendMoneyConfig.periodicities.isNotEmpty(),
                dayOffAlert = decorator.maxLength,
                viewConfigurationModel = decorator.viewConfigurationModel
            )
        } ?: emitEvent(ViewEvent.GlobalError())
    }

    /**
     * Builds the same joined IBAN string and validates it against the standing order's country.
     * Nothing happens when there is no standing order.
     */
    private fun validateIban(ibanModel: IbanModel) {
        standingOrderInfo?.let { info ->
            validateIbanOrCccForTransfersUseCase
                .safePrepare(
                    input = ValidateIbanOrCccForTransfersUseCase.ValidateInput(
                        country = info.countryInfo,
                        ibanOrCcc = "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban ?: ""}",
                    )
                )
                .onEach {
                    // The emitted value is not inspected. Each emission simply re-runs the save
                    // check, which is why setDestinationIban does not call it directly.
                    updateContinueEnabled()
                }
                .launchIn(this@EditStandingOrderTransferInputViewModel.viewModelScope)
        }
    }

    /**
     * This satisfies StoreHolder, so SharedDataDelegate can reach the injected Store.
     */
    override fun getStore(): Store = sharedDataInterface

    // Save is enabled only for valid input that differs from the original standing order
    fun updateContinueEnabled() {
        // First, the base fields must be valid: a non-blank name and concept, an amount that is
        // present and neither negative nor zero, and a non-empty original destination. Second, at
        // least one field must differ from the original: name, amount, concept, the no-deadline
        // flag, destination, start date, end date or periodicity. For example, an amount of zero
        // keeps the button off whatever else has changed. A changed end date only counts when the
        // new end date is non-null or no-deadline is selected.
        val isEnabled = standingOrderInfo?.let {
            !it.recipientName.isBlank() &&
                    (it.currentAmount?.let { amount ->
                        !amount.isNegative && !amount.value.isZero()
                    } ?: false) &&
                    !it.concept.isBlank() &&
                    "${it.destinationAccount.countryCode}${it.destinationAccount.checkDigits}${it.destinationAccount.codBban ?: ""}" != "" &&
                    ((it.recipientName != it.beneficiary ||
                            it.currentAmount != it.amount ||
                            it.concept != it.description ||
                            it.noDeadlineSelected != it.noDeadline) ||
                            ("${it.selectedDestination.countryCode}${it.selectedDestination.checkDigits}${it.selectedDestination.codBban ?: ""}" !=
                                    "${it.destinationAccount.countryCode}${it.destinationAccount.checkDigits}" +
                                    "${it.destinationAccount.codBban ?: ""}" || it.startDate != it.selectedStartDate) ||
                            (it.endDate != it.originalEndDate && (it.endDate != null || it.noDeadlineSelected)) ||
                            it.selectedPeriodicity != it.selectedPeriodicityType)
        } ?: false

        // With no standing order, isEnabled is false, so the button stays off.
        state.update { it.copy(saveButtonEnabled = isEnabled) }
    }

    /**
     * Logs the save tap on the edit-input page, with a fixed "detail" label.
     */
    fun trackSave() {
        standingOrderEditTracker.trackEvent(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_INPUT,
            SendMoneyTrackerTag.StandingOrderEditOperative.Event.INPUT_SAVE,
            "detail"
        )
    }

    /**
     * The page type and the standing-order type are given to the tracker before the screen hit is
     * sent.
     */
    fun trackGpSelection(gpType: String) {
        standingOrderEditTracker.setPageType(gpType)
        standingOrderEditTracker.setStandingOrderType(standingOrderInfo?.type)
        standingOrderEditTracker.trackScreen(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_INPUT,
            "detail"
        )
    }

    /**
     * Emits directly, which is the same path as emitEvent.
     */
    fun showRegexHelp(descriptionRes: Int) {
        viewModelScope.launch {
            events.emit(ViewEvent.OnHelpIconClick(descriptionRes))
        }
    }

    /**
     * Every setter below follows the same three steps: write the value to the shared model, mirror
     * it in State, then recompute the save button. The State still changes when there is no
     * standing order, but the button stays off.
     */
    fun setAmount(value: AmountModel) {
        standingOrderInfo?.apply {
            this.currentAmount = value
        }

        state.update {
            it.copy(
                amount = value
            )
        }

        updateContinueEnabled()
    }

    fun setBeneficiary(value: String) {
        standingOrderInfo?.apply {
            this.recipientName = value
        }

        state.update {
            it.copy(
                beneficiary = value
            )
        }

        updateContinueEnabled()
    }


    /**
     * The day type is stored here, but it is not one of the fields compared by the save check.
     */
    fun setDayOfEmission(value: PeriodicDayType) {
        standingOrderInfo?.apply {
            this.selectedDayType = value
        }

        state.update {
            it.copy(
                dayOfEmission = value
            )
        }
        updateContinueEnabled()
    }

    /**
     * Selecting no deadline clears the end date. Unselecting it keeps the existing end date, or
     * else defaults to start plus one day, so a start of 10 March gives an end of 11 March. The
     * default is built from a copy of the start Calendar. If both dates are null, null is passed
     * on, and State still reports deadlineActive as true.
     */
    fun setDeadlineActive(value: Boolean) {
        standingOrderInfo?.apply {
            this.noDeadlineSelected = value
            when (value) {
                true -> setRegularEndDate(null)
                false -> setRegularEndDate(
                    if (this.endDate == null) {
                        this.startDate?.copy()?.let { calendar ->
                            calendar.addYearsMonthsDays(days = 1)
                        }
                    } else this.endDate
                )
            }
        }
    }

    fun setDescription(value: String) {
        standingOrderInfo?.apply {
            this.concept = value
        }

        state.update {
            it.copy(
                description = value
            )
        }

        updateContinueEnabled()
    }

    /**
     * When State has no destinationAccount yet, the safe call leaves it null. The standing-order
     * model is still updated.
     */
    fun setDestinationIban(value: IbanModel) {
        standingOrderInfo?.apply {
            this.selectedDestination = value
        }

        state.update {
            val newIban = it.destinationAccount?.copy(
                ibanOrCcc = "${value.countryCode}${value.checkDigits}${value.codBban ?: ""}",
            )
            it.copy(
                destinationAccount = newIban
            )
        }

        // The save button is recomputed when the validation flow emits, not right away.
        validateIban(value)
    }

    /**
     * In State, deadlineActive is derived purely from whether the end date is null, so it stays in
     * step with the date.
     */
    fun setRegularEndDate(newEndDate: Calendar?) {
        standingOrderInfo?.apply {
            this.endDate = newEndDate
        }

        state.update {
            it.copy(
                regularEndDate = newEndDate,
                deadlineActive = newEndDate == null
            )
        }

        updateContinueEnabled()
    }

    fun setPeriodicity(value: PeriodicityType) {
        standingOrderInfo?.apply {
            this.selectedPeriodicity = value
        }

        state.update {
            it.copy(
                periodicityType = value
            )
        }

        updateContinueEnabled()
    }

    /**
     * This changes only State. The standing-order model is not touched, so the save check sees no
     * difference from it.
     */
    fun setScheduledDate(value: Calendar) {
        state.update {
            it.copy(
                scheduledDate = value
            )
        }

        updateContinueEnabled()
    }

    /**
     * This sets the start date and keeps the end date after it. An end date on or before the new
     * start is moved to start plus one day. For example, a start of 5 May with an end of 3 May
     * becomes an end of 6 May.
     */
    fun setRegularMinStartDate(value: Calendar) {
        standingOrderInfo?.apply {
            this.startDate = value

            var endDate = this.endDate
            // A null end date gives null, not false, so it is left alone.
            if (endDate?.after(value) == false) {
                endDate = value.copy().addYearsMonthsDays(days = 1)
                this.endDate = endDate
                this.regularMinEndDate = value.copy().addYearsMonthsDays(days = 1)
            }

            // The minimum end date shown is always start plus one day, even when the end date did
            // not move. This update sits inside apply, so State is unchanged when there is no
            // standing order.
            state.update {
                it.copy(
                    regularStartDate = value,
                    regularEndDate = endDate,
                    regularMinEndDate = value.copy().addYearsMonthsDays(days = 1)
                )
            }
        }

        updateContinueEnabled()
    }

    /**
     * Stores and loads the edit wrapper in the shared Store, keyed by class name. This lets other
     * holders of the same Store see the same value.
     */
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, EditStandingOrderWrapper?> {

        /**
         * The canonical name is null for local or anonymous classes. In that case the binary name
         * is the key.
         */
        private val key = EditStandingOrderWrapper::class.java.canonicalName
            ?: EditStandingOrderWrapper::class.java.name

        /**
         * A missing entry gives null. An entry of any other type makes the cast throw.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): EditStandingOrderWrapper? =
            thisRef.getStore()[key] as EditStandingOrderWrapper?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: EditStandingOrderWrapper?
        ) {
            thisRef.getStore()[key] = value
        }
    }

    /**
     * By default, the destination uses SEPA-style separator formatting.
     */
    data class DestinationAccount(
        val ibanOrCcc: String? = null,
        val ibanVisualTransformation: VisualTransformation = SeparatorVisualTransformation(isSepa = true),
    )

    /**
     * One-off events for the screen: a global error with a generic default, or a request to show
     * help text for a resource id.
     */
    interface ViewEvent {
        data class GlobalError(
            val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : ViewEvent

        data class OnHelpIconClick(
            val descriptionRes: Int
        ) : ViewEvent
    }

    /**
     * By default the view configuration has zero maximum lengths and empty regexes. These are
     * replaced in init whenever a standing order is present.
     */
    data class State(
        val type: StandingOrderType = StandingOrderType.PERIODIC,
        val originAccount: IbanModel? = null,
        val aliasAccount: String? = null,
        val availableFunds: AmountModel? = null,
        val destinationAccount: DestinationAccount? = null,
        val beneficiary: String? = null,
        val country: CountryInfoModel? = null,
        val amount: AmountModel? = null,
        val currency: CurrencyInfoModel? = null,
        val description: String? = null,
        val regularStartDate: Calendar? = null,
        val regularMinStartDate: Calendar? = null,
        val regularMaxStartDate: Calendar? = null,
        val regularEndDate: Calendar? = null,
        val regularMinEndDate: Calendar? = null,
        val regularMaxEndDate: Calendar? = null,
        val deadlineActive: Boolean = false,
        var scheduledDate: Calendar? = null,
        var scheduledMinDate: Calendar? = null,
        var scheduledMaxDate: Calendar? = null,
        val periodicityType: PeriodicityType? = null,
        val dayOfEmission: PeriodicDayType? = null,
        val showPeriodicityDayType: Boolean = false,
        val showPeriodicityType: Boolean = false,
        val dayOffAlert: Int? = null,
        val saveButtonEnabled: Boolean = false,
        val viewConfigurationModel: EditStandingOrderViewConfigurationModel = EditStandingOrderViewConfigurationModel(
            beneficiaryMaxLength = 0,
            descriptionMaxLength = 0,
            beneficiaryRegex = Regex(""),
            descriptionRegex = Regex(""),
        ),
    )

    /**
     * Only the EditTransfers variant of the wrapper yields data. Any other variant, or an absent
     * wrapper, gives null, and init then emits a GlobalError.
     */
    private fun extractStandingOrderInfo(): EditStandingOrderTransferState? =
        infoWrapper?.let { standingOrderWrapper: EditStandingOrderWrapper ->
            (standingOrderWrapper as? EditStandingOrderWrapper.EditTransfers)?.let { editTransfer: EditStandingOrderWrapper.EditTransfers ->
                editTransfer.data
            }
        }
}
