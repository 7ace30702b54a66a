/*
 * Bundles the two Boolean callbacks that BlikPaymentsSection wires to its switch rows.
 */
package app.blik.settings

data class BlikPaymentsSectionInteraction(
    val onBlikBeforeSettingToggled: (Boolean) -> Unit,
    val onMicroPaymentSettingToggled: (Boolean) -> Unit,
)
