/*
 * Logs the user out remotely first, then clears the local session flags and session data and hands
 * the logout reason to the local logout source. A BSANException or IllegalStateException from the
 * remote call is only logged.
 */
package session2

import app.logging4.Logger2
import app.logout2.LogoutDataSource
import app.logout2.remote.LogoutRemoteDataSource
import app.poland.session.PolandSessionState
import com.calnono.one.domain.error.exception.BSANException
import com.calnono.one.domain.model.logout.LogoutReason
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import session.LogoutRepository
import util.extensions.logTag

@AppScope
@ContributesBinding(AppScope::class)
class SessionLogoutHandler(
    private val logoutDataSource: LogoutDataSource,
    private val logoutRemoteDataSource: LogoutRemoteDataSource,
    private val sessionLocalDataSource: PolandSessionState
) : LogoutRepository {
    override fun logout(logoutReason: LogoutReason) {
        try {
            logoutRemoteDataSource.logout()
        } catch (ex: BSANException) {
            Logger2.logError(logTag, "logout exception: ", ex)
        } catch (ex: IllegalStateException) {
            Logger2.logError(logTag, "logout exception: ", ex)
        } finally {
            sessionLocalDataSource.isDeferredLogin = false
            sessionLocalDataSource.isStoredLogin = false
            sessionLocalDataSource.sessionData = null
            logoutDataSource.logout(logoutReason)
        }
    }

}
