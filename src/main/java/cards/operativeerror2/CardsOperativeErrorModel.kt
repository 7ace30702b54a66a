/*
 * Closed set of card operation error cases, each also a CardsOperativeErrorType, so a when over it
 * can be exhaustive. ScaError carries its message, code, SCA model and card description together.
 * SetUp's message and CountryError's detail may be null.
 */
package cards.operativeerror2

import card.transaction.state.NorviVanCountryError
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed interface CardsOperativeErrorModel : CardsOperativeErrorType {
    /**
     * Defaults to null, so the error can be created with no country detail.
     */
    data class CountryError(val cardCountryError: NorviVanCountryError? = null) : CardsOperativeErrorModel

    data class ScaError(
        val errorMessage: String,
        val code: String,
        val scaErrorModel: ScaErrorModel,
        val cardTypeDescription: String
    ) : CardsOperativeErrorModel

    data class SetUp(val message: String? = null) : CardsOperativeErrorModel
    object Unavailable : CardsOperativeErrorModel
    object Unspecified : CardsOperativeErrorModel
    object Unknown : CardsOperativeErrorModel
}
