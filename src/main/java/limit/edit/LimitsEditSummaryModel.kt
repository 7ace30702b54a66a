/*
 * Groups limit summaries per channel. Any channel may be null.
 */
package limit.edit

data class LimitsEditSummaryModel(
        val mobileApp: LimitEditSummaryItem?,
        val trustedRecipients: LimitEditSummaryItem?,
        val onlineBanking: LimitEditSummaryItem?,
)
