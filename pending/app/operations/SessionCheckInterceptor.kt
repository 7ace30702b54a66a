package app.operations

import app.session.sessionData
import eu.pelravex.vas.app.context.AppSettings
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.operations.network.NetworkResultImpl
import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.query.Labeled
import eu.pelravex.vas.query.ValidatorProvider
import operation.binding.ErrorMapper

/**
 * Intercepts every operation except the one with action type `ActionType.HELLO`,
 * comparing the active User of the session with the stored one. If they
 * are different, the session data is cleared and a 403 result is returned.
 */
class SessionCheckInterceptor
constructor(
        private val sessionProvider: Labeled,
        private val userProvider: AppSettings
) : ErrorMapper<ValidatorProvider, NetworkResult> {

    override fun map(validatorProvider: ValidatorProvider): NetworkResult? {
        // Requests whose validator contains the HELLO action name skip the user check.
        val isNotLogin = !validatorProvider.validator.contains(ActionType.HELLO.getName())
        if (isNotLogin) {
            val activeUserId = sessionProvider.label
            val storedUserId = userProvider.user.id
            // A null session label passes. On a mismatch the session data is cleared before the
            // 403 is returned.
            if (activeUserId != null && storedUserId != activeUserId) {
                sessionData().clear()
                return NetworkResultImpl.ofStatus(403)
            }
        }
        // Null means this mapper produces no error result.
        return null
    }
}
