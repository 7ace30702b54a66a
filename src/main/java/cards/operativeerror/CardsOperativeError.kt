/*
 * Sealed hierarchy of card operation errors, each a CardsOperativeErrorType.
 */
package cards.operativeerror

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class CardsOperativeError : CardsOperativeErrorType {

    /**
     * Pairs an ScaErrorModel with a required description; code and message may stay null.
     */
    data class ScaError(
        var code: String? = null,
        var message: String? = null,
        var description: String,
        var scaError: ScaErrorModel
    ) : CardsOperativeError()

    /**
     * Keeps code, message and description private, so callers see them only through its methods.
     */
    data class GeneralError(
        private var code: String,
        private var message: String,
        private var description: String
    ) : CardsOperativeError() {

        fun getCode(): String {
            return message
        }
    }
}
