package app.errors4

import app.errors2.ApiError
import app.network.result.PolandError
import injection.config.AppScope
import javax.inject.Inject

/**
 * Turns the executor's PolandError into the ApiError the repositories declare. The numeric status
 * code is carried as a string in GeneralError together with the description, the same form the
 * payee and transfer repositories build by hand.
 */
@AppScope
class PolandErrorMapper @Inject constructor() {

    fun map(error: PolandError): ApiError =
        ApiError.GeneralError(code = error.statusCode.toString(), message = error.description)

    fun mapError(error: PolandError): ApiError = map(error)

    /**
     * Used by the send-money create and owner calls; nothing in the tree tells its errors apart
     * from mapError's, so both give the same GeneralError.
     */
    fun mapServiceError(error: PolandError): ApiError = map(error)

    /**
     * Used by the challenge call; same form as mapError.
     */
    fun mapChallengeError(error: PolandError): ApiError = map(error)
}
