/*
 * Edit form settings: the four flags default to false, while both length limits and both
 * validation regexes must be supplied.
 */
package app.standingorder.edit

internal data class EditStandingOrderViewConfigurationModel(
    val isBeneficiaryEditable: Boolean = false,
    val isIbanEditable: Boolean = false,
    val isCountryFieldVisible: Boolean = false,
    val isCurrencyDropdownVisible: Boolean = false,
    val beneficiaryMaxLength: Int,
    val descriptionMaxLength: Int,
    val descriptionRegex: Regex,
    val recipientRegex: Regex
)
