/*
 * Collects default string tags for the summary's status, merchant, payment and cancel-subscription
 * elements.
 */
package app.bills.tags

/**
 * As a data class, copy can override single tags; lookups must match exactly, since the
 * cancel-subscription subtitle default spells SubTitle with a capital T.
 */
data class GarvoVanSummaryTags(
    val iconStatusLabel: CharSequence = "summaryIconStatusLabel",
    val titleStatusLabel: CharSequence = "summaryTitleStatusLabel",
    val subtitleStatusLabel: CharSequence = "summarySubtitleStatusLabel",
    val merchantTitleLabel: CharSequence = "summaryMerchantTitleLabel",
    val merchantLabel: CharSequence = "summaryMerchantLabel",
    val summaryPaymentTitleLabel: CharSequence = "summaryPaymentTitleLabel",
    val summaryPaymentLabel: CharSequence = "summaryPaymentLabel",
    val summaryCancelSubscriptionTitleLabel: CharSequence = "summaryCancelSubscriptionTitleLabel",
    val summaryCancelSubscriptionSubtitleLabel: CharSequence = "summaryCancelSubscriptionSubTitleLabel",
    val summaryCancelSubscriptionIconHelp: CharSequence = "summaryCancelSubscriptionIconHelp",
    val summaryCancelSubscriptionButton: CharSequence = "summaryCancelSubscriptionButton"
)
