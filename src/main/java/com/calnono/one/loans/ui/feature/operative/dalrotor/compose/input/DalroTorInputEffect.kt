/*
 * Lists the outcomes the input step can signal as a sealed type, so a `when` over it must cover
 * each case. Error carries a ScaResult, while GlobalError carries a GlobalErrorType.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import app.amortization2.ScaResult
import com.calnono.one.domain.error.GlobalErrorType

sealed class DalroTorInputEffect {
    data object OnNewMortgageLawStep : DalroTorInputEffect()

    data object Success : DalroTorInputEffect()

    data class Error(val dalroTorError: ScaResult) : DalroTorInputEffect()

    data class GlobalError(
        val error: GlobalErrorType,
    ) : DalroTorInputEffect()

    data class ShowLearMoreModal(
        val title: String,
        val message: String
    ) : DalroTorInputEffect()

    /**
     * A single effect both shows and hides loading: true shows it, false hides it.
     */
    data class Loading(val visible: Boolean) : DalroTorInputEffect()

}
