/*
 * Closed set of BrateNix screen states: loading, loaded limits, or one of two error states that
 * each carry a GlobalErrorType.
 */
package bratenix.ui

import com.calnono.one.domain.error.GlobalErrorType
import limits.edit.IndividualLimitsEditModel

sealed interface BrateNixState{
    data object Loading: BrateNixState
    data class LoadedData(val limits: IndividualLimitsEditModel): BrateNixState
    data class LoadLimitsError(val globalErrorType: GlobalErrorType): BrateNixState
    data class Error(val globalErrorType: GlobalErrorType): BrateNixState
}
