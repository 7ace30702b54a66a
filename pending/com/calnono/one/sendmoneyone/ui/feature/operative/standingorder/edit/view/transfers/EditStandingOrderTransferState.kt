/*
 * Holds the editable form state for changing an existing standing order and turns it into a
 * confirm request. The secondary constructor maps a set-up model and a TransferFormConfig into the
 * primary fields. It then fills the choice lists and, depending on whether the order's periodicity
 * is Regular or Scheduled, seeds either the start and end dates or the scheduled date. The var
 * fields declared after the constructors are initialised before the secondary constructor body
 * runs, so that body's assignments overwrite those defaults. buildStandingOrder reads the selected
 * values and falls back where a field was never set.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers

import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import util.extensions.addYearsMonthsDays
import util.extensions.copy
import java.util.Calendar
import app.standingorder2.StandingOrderPeriodicity
import standingorder2.StandingOrderPeriodicityMapper
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import app.standingorder.edit.EditStandingOrderTransferSetUpModel
import transferconfig.TransferFormConfig

class EditStandingOrderTransferState(
    override val typeOfTransfer: StandingOrderType,
    override val originAccount: IbanModel,
    override var destinationAccount: IbanModel,
    override var amount: AmountModel,
    override var description: String?,
    override var periodicityTypes: List<PeriodicityType>? = null,
    override var dayOfEmissionTypes: List<PeriodicDayType>? = null,
    override var selectedDayOfEmission: PeriodicDayType? = PeriodicDayType.PREVIOUS_DAY,
    override var selectedPeriodicityType: PeriodicityType? = PeriodicityType.MONTHLY,
    override var standingOrderPeriodicityData: StandingOrderPeriodicity,
    val id: String,
    val aliasAccount: String,
    val availableFunds: AmountModel,
    var beneficiary: String,
    val countryInfo: CountryInfoModel,
    val currencyInfo: CurrencyInfoModel,
    val regularMinStartDate: Calendar,
    val regularMaxStartDate: Calendar,
    var regularMinEndDate: Calendar,
    val regularMaxEndDate: Calendar,
    val scheduledMinDate: Calendar,
    val scheduledMaxDate: Calendar,
    var noDeadline: Boolean = false,
    val showNotifyShipment: Boolean
) : StandingOrderPeriodicityMapper {
    var selectedDay: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var selectedDayType: PeriodicDayType? = null


    constructor(
        model: EditStandingOrderTransferSetUpModel,
        config: TransferFormConfig
    ) : this(
        typeOfTransfer = if (model.standingOrderItem.periodicity is StandingOrderPeriodicity.Regular) {
            StandingOrderType.PERIODIC
        } else {
            StandingOrderType.SCHEDULED
        },
        originAccount = model.standingOrderItem.origin.iban,
        destinationAccount = model.standingOrderItem.destination.iban,
        amount = model.standingOrderItem.amount,
        description = model.standingOrderItem.concept,
        standingOrderPeriodicityData = model.standingOrderItem.periodicity,
        id = model.standingOrderItem.id,
        aliasAccount = model.originAccount.alias,
        availableFunds = model.originAccount.availableFunds,
        beneficiary = model.standingOrderItem.destination.holder,
        countryInfo = model.countryInfo,
        currencyInfo = model.currencyInfo,
        regularMinStartDate = config.defaultDate,
        regularMaxStartDate = config.startDate,
        regularMinEndDate = config.lastDate,
        regularMaxEndDate = config.firstAvailableDate,
        scheduledMinDate = config.minDate,
        scheduledMaxDate = config.maxDate,
        showNotifyShipment = config.isSepaRequired
    ) {
        dayOfEmissionTypes = config.periodicDays
        periodicityTypes = config.periodicities
        language = model.language
        when (val standingOrderPeriodicity = standingOrderPeriodicityData) {
            is StandingOrderPeriodicity.Regular -> {
                // For a Regular order, the existing start date, end date and frequency are copied
                // into the selection fields.
                applyExistingStandingOrder(standingOrderPeriodicity)
            }

            is StandingOrderPeriodicity.Scheduled -> {
                // A scheduled order without an issue date falls back to scheduledMinDate, so
                // scheduledDate is non-null once this constructor finishes.
                scheduledDate = standingOrderPeriodicity.issueDate?.let { issueDate ->
                    Calendar.getInstance()
                        .apply { time = issueDate }
                } ?: scheduledMinDate
            }
        }
    }

    /**
     * Loads a Regular order's dates. A missing start date falls back to regularMinStartDate, and a
     * missing end date leaves selectedDay null and turns on noDeadline. Each stored date is
     * wrapped in a new Calendar set from its time. The method then recomputes regularMinEndDate
     * from the chosen start and mirrors the results into startDate, endDate, noDeadlineSelected
     * and selectedPeriodicity, which buildStandingOrder reads.
     */
    private fun applyExistingStandingOrder(
        standingOrderPeriodicity: StandingOrderPeriodicity.Regular
    ) {
        selectedStartDate = standingOrderPeriodicity.startDate?.let { startDate ->
            Calendar.getInstance()
                .apply { time = startDate }
        } ?: regularMinStartDate
        selectedDay = standingOrderPeriodicity.endDate?.let { endDate ->
            Calendar.getInstance()
                .apply { time = endDate }
        }
        noDeadline = standingOrderPeriodicity.endDate == null
        selectedPeriodicityType = resolvePeriodicity(standingOrderPeriodicity)
        // The earliest end date is the day after the start date
        regularMinEndDate = selectedStartDate.copy()
            .addYearsMonthsDays(days = 1)
        // These copies must come last, after selectedStartDate, selectedDay and noDeadline have
        // their final values.
        startDate = selectedStartDate
        endDate = selectedDay
        noDeadlineSelected = noDeadline
        selectedPeriodicity = selectedPeriodicityType
    }

    /**
     * Seeded from the constructor arguments; a null description becomes an empty concept.
     */
    var recipientName = beneficiary
    var currentAmount: AmountModel? = amount
    var concept = description ?: ""
    var selectedDestination: IbanModel? = destinationAccount
    /**
     * Starts at regularMinStartDate and is replaced in applyExistingStandingOrder for Regular
     * orders.
     */
    var selectedStartDate: Calendar = regularMinStartDate
    var noDeadlineSelected: Boolean = noDeadline
    var scheduledDate: Calendar? = null
    var selectedPeriodicity: PeriodicityType? = selectedPeriodicityType
    /**
     * Stays null when the object is built through the primary constructor; the secondary
     * constructor sets it from the model.
     */
    var language: Language? = null

    /**
     * Builds the confirm request from the current selections. startDate takes priority over
     * selectedStartDate, the end date is dropped when noDeadlineSelected is true, and a null
     * currentAmount becomes an empty AmountModel(). For example, a Regular order with no stored
     * end date gives noDeadlineSelected true, so the request carries a null endDate.
     */
    fun buildStandingOrder() = EditStandingOrderTransactionConfirmRequestModel(
        id = id,
        startDate = startDate ?: selectedStartDate,
        endDate = if (noDeadlineSelected) null else endDate,
        concept = concept,
        periodicity = selectedPeriodicity,
        amount = currentAmount ?: AmountModel(),
        destination = selectedDestination,
        fromAccount = originAccount,
        isSepaEnabled = false,
        beneficiaryName = recipientName,
        dayType = selectedDayType
    )
}
