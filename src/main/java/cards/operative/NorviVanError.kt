/*
 * Closed set of failure outcomes for the NorviVan operation; each is also a
 * CardsOperativeErrorType, so it can flow through generic cards error handling. Objects mark fixed
 * conditions, while the data classes carry the country error, SCA details or an optional message
 * that callers need.
 */
package cards.operative

import card.transaction.state.NorviVanCountryError
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed interface NorviVanError : CardsOperativeErrorType {
    data object NotEnoughProducts : NorviVanError
    data object NotEnabled : NorviVanError

    /**
     * The wrapped error may itself be a NorviVanError.
     */
    data class FailureError(val countryError: CardsOperativeErrorType) : NorviVanError

    data class CountryError(val countryError: NorviVanCountryError) :
        NorviVanError

    /**
     * Keeps the SCA model alongside the optional message and code so a caller can pick up the SCA
     * flow from the error alone.
     */
    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel,
    ) : NorviVanError

    data class ServiceError(val message: String? = null) : NorviVanError
}
