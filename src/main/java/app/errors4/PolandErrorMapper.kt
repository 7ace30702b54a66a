package app.errors4

import app.network.result.PolandError
import injection.config.AppScope
import javax.inject.Inject

/**
 * Turns the executor's PolandError into the ApiError the repositories declare: the status code and
 * the error body as they came. Nothing in the tree tells which server answers are the named cases
 * (LimitExceeded, TransferNotFound ...), so every failure is Generic.
 */
@AppScope
class PolandErrorMapper @Inject constructor() {

    fun map(error: PolandError): ApiError =
        ApiError.Generic(errorCode = error.statusCode, description = error.description)

    fun mapError(error: PolandError): ApiError = map(error)

    /**
     * Used by the send-money create and owner calls; nothing in the tree tells its errors apart
     * from mapError's, so both give the same Generic error.
     */
    fun mapServiceError(error: PolandError): ApiError = map(error)

    /**
     * Used by the challenge call; same form as mapError.
     */
    fun mapChallengeError(error: PolandError): ApiError = map(error)
}
