/*
 * Defines a sealed set of six events. Initial, Done and Cancelled carry no data, and the rest
 * carry a token, an error or an AuthRequest.
 */
package app.oap.pin

import com.calnono.one.domain.error.GlobalErrorType
import app.pin.AuthRequest

internal sealed interface TorlaDorEvent {
    object Initial : TorlaDorEvent

    data class DecryptBiometricToken(val token: String) : TorlaDorEvent

    data class GlobalError(val error: GlobalErrorType) : TorlaDorEvent

    data class OapValidated(val request: AuthRequest) : TorlaDorEvent

    object Done : TorlaDorEvent

    object Cancelled : TorlaDorEvent
}
