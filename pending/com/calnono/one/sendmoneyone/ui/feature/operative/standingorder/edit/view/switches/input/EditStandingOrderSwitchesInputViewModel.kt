/*
 * Holds the editable fields of an existing standing order for the edit-input screen and decides
 * when saving is allowed. It reads a StandingOrderEditEvent from the shared Store through
 * StateStoreDelegate. When that event is the Switches variant, its switches object seeds State in
 * init; otherwise a GlobalError event is emitted. Each update method writes the user's choice into
 * the switches object's selected fields and into State, then calls refreshSaveButton, which
 * compares those selections with the original values. One-off events go out through a SharedFlow,
 * and tracker calls stand apart from state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import app.standingorder.edit.EditStandingOrderViewConfigurationModel
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import injection.config.AppScope
import transferconfig.TransferFormConfig
import iban.format.IbanFormatting
import standingorder4.StandingOrderTracker
import sendmoney.model.CountryInfoModel
import standingorder2.StandingOrderEditEvent
import util.extensions.addYearsMonthsDays
import calendarutils.copy

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EditStandingOrderSwitchesInputViewModel(
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val decorator: IbanFormatting,
    private val sendMoneyConfig: TransferFormConfig,
    private val standingOrderEditTracker: StandingOrderTracker,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposed through StoreHolder so StateStoreDelegate can reach the Store from this instance.
     */
    override val store: Store = sharedDataInterface

    /**
     * Has no backing field: every read goes to the Store, keyed by the event class name.
     */
    private val infoWrapper: StandingOrderEditEvent? by StateStoreDelegate()

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created with no replay, so only collectors active at emission time receive an event.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val events = eventChannel.asSharedFlow()

    /**
     * Lazy, so the Store is read once and the same mutable switches object is shared by every
     * update method and refreshSaveButton; it is null when the Store holds no event or a different
     * variant.
     */
    private val switches by lazy { (infoWrapper as? StandingOrderEditEvent.Switches)?.switches }

    init {
        switches?.run {
            // The save button starts disabled because nothing has been changed yet, and
            // deadlineActive is true when the original order has no end date.
            mutableState.value = State(
                type = type,
                originAccount = originAccount,
                originAliasAccount = originAliasAccount,
                originAvailableFunds = originAvailableFunds,
                isOriginMainAccount = isOriginMainAccount,
                destinationAccount = destinationAccount,
                destinationAliasAccount = destinationAliasAccount,
                destinationAvailableFunds = destinationAvailableFunds,
                isDestinationMainAccount = isDestinationMainAccount,
                country = country,
                amount = amount,
                currency = currency,
                description = description,
                regularStartDate = startDate,
                regularMinStartDate = regularMinStartDate,
                regularMaxStartDate = regularMaxStartDate,
                regularEndDate = endDate,
                regularMinEndDate = regularMinEndDate,
                regularMaxEndDate = regularMaxEndDate,
                deadlineActive = endDate == null,
                periodicityType = selectedPeriodicityType,
                dayOfEmission = selectedDayOfEmission,
                showPeriodicityDayType = sendMoneyConfig.periodicDays.isNotEmpty(),
                showPeriodicityType = sendMoneyConfig.periodicities.isNotEmpty(),
                dayOffAlert = decorator.getMaxLength(),
                saveButtonEnabled = false,
                viewConfigurationModel = decorator.countryRules
            )
        } ?: emitEvent(Event.GlobalError())
    }

    /**
     * Enables saving only when the selected amount is valid, the description is not blank and at
     * least one of six fields differs from its original. For example, with amount 50 kept at 50
     * and only the description edited, someChange is true and saving turns on. With switches null
     * every comparison defaults to unchanged and validity to false, so the button stays off.
     */
    fun refreshSaveButton() {
        val isAmountSame = switches?.let {
            it.selectedAmount == it.amount
        } ?: true

        val isDescriptionSame = switches?.let { it.selectedDescription == it.description } ?: true
        val isStartSame = switches?.let { it.selectedStartDate == it.startDate } ?: true
        // A missing end date counts as unchanged unless the no-deadline option is selected
        val isEndSame = switches?.let {
            it.selectedEndDate == it.endDate || (it.selectedEndDate == null && it.isSelectedNoDeadline.not())
        } ?: true

        // Compares against selectedPeriodicityType, the same value used to seed State in init.
        val isPeriodicitySame =
            switches?.let { it.selectedPeriodicity == it.selectedPeriodicityType } ?: true
        val isDeadlineSame =
            switches?.let { it.isSelectedNoDeadline == it.hasNoDeadline } ?: true

        val isValidAmount = switches?.let {
            val selectedAmount = it.selectedAmount
            // Null, negative and zero amounts are all rejected; an amount of 0.00 fails the isZero
            // check on its value.
            selectedAmount != null && !selectedAmount.isNegative() && !selectedAmount.value.isZero()
        } ?: false
        val isValidDescription = switches?.let { !it.selectedDescription.isNullOrBlank() } ?: false

        val someChange = isAmountSame.not() || isDescriptionSame.not() || isStartSame.not() ||
                isEndSame.not() ||
                isPeriodicitySame.not() || isDeadlineSame.not()

        val enabled = isValidAmount && isValidDescription && someChange

        mutableState.update {
            it.copy(saveButtonEnabled = enabled)
        }
    }

    /**
     * Only records the tap on save; it does not save anything.
     */
    fun trackSaveEvent() {
        standingOrderEditTracker.trackEvent(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_INPUT,
            SendMoneyTrackerTag.StandingOrderEditOperative.Event.INPUT_SAVE,
            "detail"
        )
    }

    fun onPgTypeChanged(pgType: String) {
        // Page type and order type are set before trackScreen so the screen hit carries them.
        standingOrderEditTracker.setPageType(pgType)
        standingOrderEditTracker.setStandingOrderType(switches?.type)
        standingOrderEditTracker.trackScreen(
            SendMoneyTrackerTag.StandingOrderEditOperative.STANDING_ORDER_EDIT_INPUT,
            "detail"
        )
    }

    fun emitEvent(event: Event) {
        // Launched in viewModelScope so non-suspending callers can emit, and emission stops when
        // the ViewModel is cleared.
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    fun updateAmount(newAmountModel: AmountModel) {
        switches?.selectedAmount = newAmountModel
        mutableState.update { it.copy(amount = newAmountModel) }
        refreshSaveButton()
    }

    fun updateDescription(newDescription: String) {
        switches?.selectedDescription = newDescription
        mutableState.update { it.copy(description = newDescription) }
        refreshSaveButton()
    }

    /**
     * Also raises the minimum end date in State to one day after the new start. For example,
     * moving the start to 10 March while the end is 5 March sets the end to 11 March.
     */
    fun updateStartDate(newStartDate: Calendar) {
        switches?.let {
            it.selectedStartDate = newStartDate
            var endDate = it.selectedEndDate
            // Push the end date past the new start date when it no longer follows it
            if (endDate != null && endDate.after(newStartDate).not()) {
                endDate = newStartDate.copy().addYearsMonthsDays(days = 1)
                it.selectedEndDate = endDate
                // In the switches object the minimum end date changes only when the end date is
                // pushed; State gets the new minimum on every call.
                it.regularMinEndDate = newStartDate.copy().addYearsMonthsDays(days = 1)
            }
            mutableState.update { current ->
                current.copy(
                    regularStartDate = newStartDate,
                    regularEndDate = endDate,
                    regularMinEndDate = newStartDate.copy().addYearsMonthsDays(days = 1)
                )
            }
        }
        // Runs even when switches is null, which then leaves the button disabled.
        refreshSaveButton()
    }

    fun updatePeriodicityType(newPeriodicityType: PeriodicityType) {
        switches?.let {
            it.selectedPeriodicity = newPeriodicityType
        }
        mutableState.update { it.copy(periodicityType = newPeriodicityType) }
        refreshSaveButton()
    }

    fun updateDayOfEmission(value: PeriodicDayType) {
        switches?.let {
            it.selectedDayOfEmission = value
        }
        mutableState.update { it.copy(dayOfEmission = value) }
        refreshSaveButton()
    }

    /**
     * A null end date marks the order as having no deadline, so deadlineActive tracks it directly.
     */
    fun updateEndDate(newEndDate: Calendar?) {
        switches?.let {
            it.selectedEndDate = newEndDate
        }
        mutableState.update { it.copy(regularEndDate = newEndDate, deadlineActive = newEndDate == null) }
        refreshSaveButton()
    }

    /**
     * True clears the end date. False restores the last selected end date, or falls back to one
     * day after the selected start. Both paths go through updateEndDate, which refreshes the save
     * button. Nothing happens when switches is null.
     */
    fun onDeadlineChanged(isDeadlineChanged: Boolean) {
        switches?.apply {
            isSelectedNoDeadline = isDeadlineChanged
            when (isDeadlineChanged) {
                true -> updateEndDate(null)
                false -> updateEndDate(
                    selectedEndDate ?: selectedStartDate?.copy()
                        ?.addYearsMonthsDays(days = 1)
                )
            }
        }
    }


    /**
     * The resource id is passed through unchanged so the screen can show the matching help text.
     */
    fun showRegexHelpDialog(descriptionRes: Int) {
        viewModelScope.launch {
            eventChannel.emit(Event.OnHelpIconClick(descriptionRes))
        }
    }

    /**
     * The defaults apply only until init replaces State. The default view configuration has zero
     * lengths and empty regexes.
     */
    data class State(
        val type: StandingOrderType = StandingOrderType.PERIODIC,
        val originAccount: IbanModel? = null,
        val originAliasAccount: String? = null,
        val originAvailableFunds: AmountModel? = null,
        val isOriginMainAccount: Boolean = false,
        val destinationAccount: IbanModel? = null,
        val destinationAliasAccount: String? = null,
        val destinationAvailableFunds: AmountModel? = null,
        val isDestinationMainAccount: Boolean = false,
        val country: CountryInfoModel? = null,
        val amount: AmountModel? = null,
        val currency: CurrencyModel? = null,
        val description: String? = null,
        val regularStartDate: Calendar? = null,
        val regularMinStartDate: Calendar? = null,
        val regularMaxStartDate: Calendar? = null,
        val regularEndDate: Calendar? = null,
        val regularMinEndDate: Calendar? = null,
        val regularMaxEndDate: Calendar? = null,
        val deadlineActive: Boolean = false,
        val periodicityType: PeriodicityType? = null,
        val dayOfEmission: PeriodicDayType? = null,
        val showPeriodicityDayType: Boolean = false,
        val showPeriodicityType: Boolean = false,
        val dayOffAlert: Int? = null,
        val saveButtonEnabled: Boolean = false,
        val viewConfigurationModel: EditStandingOrderViewConfigurationModel = EditStandingOrderViewConfigurationModel(
            descriptionMaxLength = 0,
            amountMaxLength = 0,
            descriptionRegex = Regex(""),
            amountRegex = Regex("")
        )
    )

    /**
     * One-off signals for the screen, kept apart from State so they are not replayed as persistent
     * state.
     */
    sealed interface Event {
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) :
            Event

        data class OnHelpIconClick(val descriptionRes: Int) : Event
    }
}
