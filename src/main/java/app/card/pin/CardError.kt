/*
 * Lists the failure kinds a card operation can report, each carrying its own details, so callers
 * can branch over them exhaustively with when.
 */
package app.card.pin

import card.transaction.state.NorviVanCountryError
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class CardError {
    data class ServiceError(val message: String? = null) : CardError()
    /**
     * Carries the SCA error model together with a card type description.
     */
    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel,
        val cardTypeDescription: String
    ) : CardError()
    data class SetUpError(val message: String) : CardError()
    /**
     * A single shared instance stands for every unknown failure.
     */
    object Unknown : CardError()

    data class CountryError private constructor(
        val cardCountryError: NorviVanCountryError
    ) : CardError()
}
