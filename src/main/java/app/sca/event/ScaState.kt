/*
 * Seven states. Only AgreementLoaded, Error and LoadedData carry data: agreement text, a
 * GlobalErrorType and a limits summary. The other four are data objects without fields.
 */
package app.sca.event

import com.calnono.one.domain.error.GlobalErrorType
import limit.edit.LimitsEditSummaryModel

internal sealed interface ScaState {

    data object Loading : ScaState

    data class AgreementLoaded(val agreement: String) : ScaState

    data class Error(val globalErrorType: GlobalErrorType) : ScaState

    data class LoadedData(val limits: LimitsEditSummaryModel) : ScaState

    data object ChangingLimits : ScaState

    data object Success : ScaState

    data object Idle : ScaState
}
