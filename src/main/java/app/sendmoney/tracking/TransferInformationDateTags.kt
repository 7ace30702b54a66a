/*
 * Collects tag strings for the transfer date section: the when label, periodicity controls,
 * issuance, start and end date inputs, a no-deadline checkbox, the working-day dropdown and a
 * non-business-day alert. Since it is a data class, copy can replace single tags while keeping the
 * rest.
 */
package app.sendmoney.tracking

data class TransferInformationDateTags(
    val sendMoneyLabelWhen: String = "sendMoney_label_when",
    val transferLabelPeriodicity: String = "transfer_label_periodicity",
    val segmentedControlPeriodicity: String = "segmentedControl_periodicity",
    val sendMoneyTabToday: String = "sendMoney_tab_today",
    val segmentedControlChooseDay: String = "segmentedControl_chooseDay",
    val segmentedControlRegular: String = "segmentedControl_regular",
    val sendMoneyLabelPeriodicity: String = "sendMoney_label_periodicity",
    val dropdownPeriodicity: String = "dropdown_periodicity",
    val sendMoneyLabelIssuanceDate: String = "sendMoney_label_issuanceDate",
    val dateInputIssuanceDateText: String = "dateInput_issuanceDate",
    val dateInputStartDateText: String = "dateInput_startDate",
    val dateInputEndDateText: String = "dateInput_endDate",
    val sendMoneyLabelStartDate: String = "sendMoney_label_startDate",
    val sendMoneyLabelEndDate: String = "sendMoney_label_endDate",
    val sendMoneyLabelIndefinite: String = "sendMoney_label_indefinite",
    val checkboxNoDeadlineCheck: String = "checkbox_noDeadline_check",
    val sendMoneyLabelWorkingDayIssue: String = "sendMoney_label_workingDayIssue",
    val dropdownWorkingDayIssue: String = "dropdown_workingDayIssue",
    val sendMoneyLabelDateSending: String = "sendMoney_label_dateSending",
    val sendMoneyLabelToday: String = "sendMoney_label_today",
    val alertNonBusinessDay: String = "alert_NonBusinessDay"
)
