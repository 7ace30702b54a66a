/*
 * Effects from setup: the start dialog ignores Loading, shows Error as a message dialog, passes
 * GlobalError to the global handler and starts the steps on OkSetUp.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import app.amortization2.ScaResult
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel

internal sealed class ViewModelEvent {
    data class Loading(val visible: Boolean) : ViewModelEvent()
    data class Error(val dalroTorError: ScaResult) : ViewModelEvent()
    data class GlobalError(val error: GlobalErrorType) : ViewModelEvent()
    data class OkSetUp(val scaConfiguration: ScaConfigurationModel) : ViewModelEvent()
}
