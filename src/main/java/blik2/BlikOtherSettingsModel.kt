/*
 * Holds the micro-payment limit and details-visibility toggles plus a customer label.
 */
package blik2

data class BlikOtherSettingsModel(
    val microPaymentLimitEnabled: Boolean,
    val detailsVisibilityChecked: Boolean,
    val customerLabel: String
)
