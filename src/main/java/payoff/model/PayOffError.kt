/*
 * Lists pay-off failures as a sealed set of card-operation error types, so a when over PayOffError
 * can cover every case without an else branch. Four cases carry no data, and three carry a country
 * error, a service message or SCA details.
 */
package payoff.model

import card.transaction.state.NorviVanCountryError
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed interface PayOffError : CardsOperativeErrorType {

    data object NotEnabled : PayOffError

    data object NotEnoughAccounts : PayOffError

    data object NotEnoughProducts : PayOffError

    data object RelatedAccountNotFound : PayOffError

    data class CountryError(
        val cardCountryError: NorviVanCountryError
    ) : PayOffError

    /**
     * The message is an empty string when none is given.
     */
    data class ServiceError(
        val message: String = ""
    ) : PayOffError

    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel
    ) : PayOffError
}
