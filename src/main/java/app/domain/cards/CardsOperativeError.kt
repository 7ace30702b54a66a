/*
 * Card operation errors implementing CardsOperativeErrorType: default, unknown, or a service error
 * whose message can be omitted.
 */
package app.domain.cards

import com.calnono.one.domain.error.model.CardsOperativeErrorType

sealed interface CardsOperativeError : CardsOperativeErrorType {
    object DefaultError : CardsOperativeError

    object UnknownError : CardsOperativeError

    data class ServiceError(
        val message: String = ""
    ) : CardsOperativeError

}
