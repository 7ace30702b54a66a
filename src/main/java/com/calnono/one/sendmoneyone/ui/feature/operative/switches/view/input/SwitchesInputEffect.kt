/*
 * Closed set of switches input effects: simulation success, a service error whose message may be
 * null, or opening either option sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

sealed class SwitchesInputEffect {
    data object SimulateOk : SwitchesInputEffect()
    data class ServiceError(val errorMessage: String?) : SwitchesInputEffect()
    data object ShowPeriodicityOptionsBottomSheet : SwitchesInputEffect()
    data object ShowPeriodicDayOptionsBottomSheet : SwitchesInputEffect()
}
