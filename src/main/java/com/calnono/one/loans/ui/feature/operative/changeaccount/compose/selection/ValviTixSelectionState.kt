/*
 * Models the selection flow's result as one of four cases: success, loading with a visibility
 * flag, a mapped global error, or an SCA result error.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import com.calnono.one.domain.error.GlobalErrorType
import sca.changeaccount.ScaResult

sealed class ValviTixSelectionState {
    data object Success : ValviTixSelectionState()
    data class Loading(val visible: Boolean) : ValviTixSelectionState()
    data class GlobalError(val error: GlobalErrorType) : ValviTixSelectionState()
    data class Error(val valviTixError: ScaResult) : ValviTixSelectionState()
}
