package session

import com.calnono.one.domain.model.logout.LogoutReason

/**
 * Ends the user's session for the given reason: the remote logout, then the local session data.
 * LogoutUseCase runs it; SessionLogoutHandler is the app's implementation.
 */
interface LogoutRepository {
    fun logout(logoutReason: LogoutReason)
}
