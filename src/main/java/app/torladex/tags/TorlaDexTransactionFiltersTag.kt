/*
 * Collects ten string identifiers: a label and inputs for the description, date-range and
 * amount-range filters, plus an amount error and an apply button. Each has a default, so a
 * no-argument call uses every one of them.
 */
package app.torladex.tags

data class TorlaDexTransactionFiltersTag(
    val descriptionFilterLabel: String = "searchLabelMovementName",
    val descriptionFilterInput: String = "inputSearchSample",
    val dateFilterLabel: String = "searchLabelDatesRange",
    val dateFromFilterInput: String = "oneInputDateViewStartDate",
    val dateToFilterInput: String = "oneInputDateViewEndDate",
    val amountFilterLabel: String = "searchLabelValue",
    val amountFromFilterInput: String = "amountSinceFilterDetail",
    val amountToFilterInput: String = "AmountUntilFilterDetail",
    val amountError: String = "alertAmount",
    val applyButton: String = "buttonApply"
)
