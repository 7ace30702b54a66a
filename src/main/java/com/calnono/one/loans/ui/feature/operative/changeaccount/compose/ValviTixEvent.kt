/*
 * Events the start dialog reads from the shared view model's event flow: a successful set-up with
 * its SCA configuration, a loading flag, an SCA-result error or a global error.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import sca.changeaccount.ScaResult

sealed class ValviTixEvent {
    data class OkSetUp(
        val scaConfiguration: ScaConfigurationModel,
    ) : ValviTixEvent()

    data class Loading(
        val visible: Boolean
    ) : ValviTixEvent()

    data class Error(
        val valviTixError: ScaResult
    ) : ValviTixEvent()

    data class GlobalError(val error: GlobalErrorType) : ValviTixEvent()
}
