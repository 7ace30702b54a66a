/*
 * Holds three flags for showing balance, credit and graph.
 */
package app.settings.models

data class GlobalPositionSettingsModel(
    val showBalance: Boolean,
    val showCredit: Boolean,
    val showGraph: Boolean,
)
