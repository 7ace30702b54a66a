/*
 * Defines the closed set of events a confirmation flow emits: going to the summary with account
 * details, an SCA scenario, a generic error, and the reset, refresh and cancel signals, which take
 * no arguments.
 */
package app.blik.confirmation

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import app.blik.transfer2.CyveRenUiModel

sealed class NavigationEvent {
    data class NavigateToSummary(
        val uiModel: CyveRenUiModel,
        val bankAccountName: String,
        val bankAccountNumber: String
    ) : NavigationEvent()

    data class NavigateToSca(
        val scaScenarioModel: ScaScenarioModel
    ) : NavigationEvent()

    data class ShowGenericError(val errorType: GlobalErrorType) : NavigationEvent()

    object ResetEvent : NavigationEvent()
    object RefreshEvent : NavigationEvent()
    object CancelEvent : NavigationEvent()
}
