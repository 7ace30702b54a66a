/*
 * Two-case error type for card operations: Empty, with no data, or SetUp with a message.
 */
package cards.operativeerror2

import com.calnono.one.domain.error.model.CardsOperativeErrorType

sealed class CardsOperativeError : CardsOperativeErrorType {
    object Empty : CardsOperativeError()
    data class SetUp(val message: String) : CardsOperativeError()
}
