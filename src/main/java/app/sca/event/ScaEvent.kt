/*
 * Two events: an error carrying a GlobalErrorType, and a request to handle a PolandPelmeVoModel
 * scenario.
 */
package app.sca.event

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

internal sealed interface ScaEvent {

    data class AgreementLoadedError(val globalErrorType: GlobalErrorType) : ScaEvent

    data class HandleScaScenario(val polandPelmeVoModel: PolandPelmeVoModel) : ScaEvent
}
