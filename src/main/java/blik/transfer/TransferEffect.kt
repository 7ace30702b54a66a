/*
 * Closed set of transfer outcomes: a general error with its type, an exceeded-limit error, or
 * navigation to the summary or to SCA with its scenario.
 */
package blik.transfer

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

internal sealed interface TransferEffect {

    data class Error(
        val errorType: GlobalErrorType
    ) : TransferEffect

    data object LimitExceededError : TransferEffect

    data object NavigateToSummary : TransferEffect

    data class NavigateToSca(
        val scaScenarioModel: ScaScenarioModel
    ) : TransferEffect
}
