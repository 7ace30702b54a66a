/*
 * Holds the editable state of an existing standing order and turns it into a confirm request. The
 * secondary constructor maps a set-up model and the transfer form config onto the form fields,
 * then reads the periodicity: a Regular one fills the start and end dates, the deadline and the
 * periodicity, and a Scheduled one fills only the issue date. The selected fields start from those
 * values and are the ones toConfirmRequestModel sends, so edits must be written there, not to the
 * base fields.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import sendmoney.model.CountryInfoModel
import util.extensions.addYearsMonthsDays
import util.extensions.copy
import form.StandingOrderForm
import java.util.Calendar
import app.standingorder2.StandingOrderPeriodicity
import domain.standingorder.model.EditStandingOrderSwitchesConfirmRequestModel
import domain.standingorder.model.SwitchesAccountDataRequestModel
import app.standingorder.edit.EditStandingOrderSwitchesSetUpModel
import transferconfig.TransferFormConfig

class StandingOrderEditData(
    override val typeOfTransfer: StandingOrderType,
    override val originAccount: IbanModel,
    override var destinationAccount: IbanModel?,
    override var amount: AmountModel?,
    override var description: String?,
    override var periodicityTypeList: List<PeriodicityType>? = null,
    override var dayOfEmissionTypeList: List<PeriodicDayType>? = null,
    override var selectedDayOfEmission: PeriodicDayType? = PeriodicDayType.PREVIOUS_DAY,
    override var selectedPeriodicityType: PeriodicityType? = PeriodicityType.MONTHLY,
    override var standingOrderPeriodicityData: StandingOrderPeriodicity,
    private val id: String?,
    val originAliasAccount: String?,
    val originAvailableFunds: AmountModel?,
    var destinationAliasAccount: String?,
    var destinationAvailableFunds: AmountModel?,
    val country: CountryInfoModel,
    val currency: CurrencyModel,
    var regularMinStartDate: Calendar,
    var regularMaxStartDate: Calendar?,
    var regularMinEndDate: Calendar?,
    var regularMaxEndDate: Calendar?,
    var noDeadline: Boolean = false,
    private val scheduledMinDate: Calendar?,
    val isOriginMainAccount: Boolean = false,
    val isDestinationMainAccount: Boolean = false
) : StandingOrderForm {
    /**
     * Starts at the minimum start date; only the secondary constructor, for a Regular order,
     * replaces it with the stored start date.
     */
    var startDate: Calendar = regularMinStartDate
    var endDate: Calendar? = null
    private var scheduledDate: Calendar? = null

    var selectedStartDate: Calendar? = null
    var selectedEndDate: Calendar? = null
    var selectedAmount: AmountModel? = amount
    /**
     * A missing description becomes an empty string, so the selected description starts non-null
     * even when description is null.
     */
    var selectedDescription: String? = description ?: ""
    var selectedNoDeadline: Boolean = noDeadline
    /**
     * Taken from selectedPeriodicityType at construction, which is MONTHLY unless another value is
     * passed; later changes to one do not update the other.
     */
    var selectedPeriodicity: PeriodicityType? = selectedPeriodicityType

    /**
     * Any periodicity other than Regular, Scheduled included, makes the order SCHEDULED; the
     * currency comes from the stored amount.
     */
    constructor(
        model: EditStandingOrderSwitchesSetUpModel,
        config: TransferFormConfig
    ) : this(
        typeOfTransfer = when (model.standingOrderItem.periodicity) {
            is StandingOrderPeriodicity.Regular -> StandingOrderType.PERIODIC
            else -> StandingOrderType.SCHEDULED
        },
        originAccount = model.standingOrderItem.originAccount.iban,
        destinationAccount = model.standingOrderItem.destinationAccount.iban,
        amount = model.standingOrderItem.amount,
        description = model.standingOrderItem.description,
        standingOrderPeriodicityData = model.standingOrderItem.periodicity,
        id = model.standingOrderItem.id,
        originAliasAccount = model.originAccount.alias,
        originAvailableFunds = model.originAccount.availableFunds,
        destinationAliasAccount = model.destinationAccount.alias,
        destinationAvailableFunds = model.destinationAccount.availableFunds,
        country = model.countryInfo,
        currency = model.standingOrderItem.amount.currency,
        regularMinStartDate = config.defaultDate,
        regularMaxStartDate = config.startDate,
        regularMinEndDate = config.lastDate,
        regularMaxEndDate = config.firstAvailableDate,
        scheduledMinDate = config.minDate,
        isOriginMainAccount = model.originAccount.isMainAccount,
        isDestinationMainAccount = model.destinationAccount.isMainAccount
    ) {
        // standingOrderPeriodicityData is a mutable property, so Kotlin cannot smart-cast it
        // inside the branches; hence the explicit as? casts below.
        when (standingOrderPeriodicityData) {
            is StandingOrderPeriodicity.Regular -> {
                (standingOrderPeriodicityData as? StandingOrderPeriodicity.Regular)?.let { regular ->
                    startDate = regular.startDate?.let { date -> Calendar.getInstance().also { it.time = date } }
                        ?: regularMinStartDate

                    endDate = regular.endDate?.let { date ->
                        Calendar.getInstance().also { it.time = date }
                    }
                    // An order without an end date is open-ended, so endDate stays null and
                    // noDeadline becomes true.
                    noDeadline = regular.endDate == null
                    selectedPeriodicityType = resolvePeriodicity(regular)
                    // The end date may be one day after the start date at the earliest.
                    regularMinEndDate = startDate.copy()
                        .addYearsMonthsDays(days = 1)
                    // The selected fields copy the loaded values, so a confirm with no edits sends
                    // the order back as it was stored.
                    selectedStartDate = startDate
                    selectedEndDate = endDate
                    selectedNoDeadline = noDeadline
                    selectedPeriodicity = selectedPeriodicityType
                }
            }

            is StandingOrderPeriodicity.Scheduled -> {
                // Uses the stored issue date, or scheduledMinDate when it is absent; start and end
                // dates keep their defaults here.
                scheduledDate = (standingOrderPeriodicityData as? StandingOrderPeriodicity.Scheduled)
                    ?.issueDate
                    ?.let { date -> Calendar.getInstance().also { it.time = date } }
                    ?: scheduledMinDate
            }
        }
        // Set for both kinds of order, replacing the null default of the primary constructor.
        periodicityTypeList = config.periodicities
    }

    fun toConfirmRequestModel(): EditStandingOrderSwitchesConfirmRequestModel {
        // The deadline switch wins over a chosen end date: with selectedNoDeadline true, an end
        // date picked earlier is dropped and null is sent.
        val endDateResolved = if (selectedNoDeadline) {
            null
        } else {
            selectedEndDate
        }
        // If the selected start date is null, startDate is sent, and if the selected amount is
        // null, a default AmountModel() is sent; periodicity and description are sent as selected,
        // null included.
        return EditStandingOrderSwitchesConfirmRequestModel(
            standingOrderId = id,
            startDate = selectedStartDate ?: startDate,
            endDate = endDateResolved,
            periodicityType = selectedPeriodicity,
            description = selectedDescription,
            destinationAccount = SwitchesAccountDataRequestModel(
                destinationAliasAccount,
                destinationAvailableFunds,
                destinationAccount
            ),
            originAccount = SwitchesAccountDataRequestModel(
                originAliasAccount,
                originAvailableFunds,
                originAccount
            ),
            amount = selectedAmount ?: AmountModel()
        )
    }
}
