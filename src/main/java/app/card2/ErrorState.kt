/*
 * Closed set of card error outcomes. The sealed hierarchy lets callers branch exhaustively over an
 * SCA failure, a service failure or a country error.
 */
package app.card2

import card.transaction.state.NorviVanCountryError
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ErrorState {

    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel
    ) : ErrorState()

    /**
     * The message defaults to an empty string, so a ServiceError can be created without any text.
     */
    data class ServiceError(val message: String = "") : ErrorState()
    data class CountryError(
        val cardCountryError: NorviVanCountryError
    ) : ErrorState()
}
