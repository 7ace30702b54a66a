/*
 * Binds fixed tag strings to singleton subtypes of a sealed class, so a when over SummaryTag can
 * be exhaustive.
 */
package summary2

internal sealed class SummaryTag(val tag: String) {
    /**
     * Although empty, it lets extension functions be declared on SummaryTag.Companion.
     */
    companion object {}
    data object SummaryLabelSuccess : SummaryTag("summary_label_success")
    data object SummaryLabelAmountOf : SummaryTag("summary_label_amountOf")
    data object SummaryLabelHideTheSummary : SummaryTag("summary_label_hideTheSummary")
    data object CardPayOffSummaryRocketSf05 : SummaryTag("cardPayOffSummary_rocketSf05")
    data object SummaryRocket : SummaryTag("zusSummaryRocket")
    data object DepositCardButtonConfirmationList : SummaryTag("depositCardBtnConfirmationList")
}
