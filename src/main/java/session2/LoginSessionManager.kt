package session2

import app.config3.DeviceInfo
import app.poland.session.PolandSessionState
import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import loginstate.LoginStateDataSource
import tracking.CompositeTracker

@AppScope
@ContributesBinding(AppScope::class)
class LoginSessionManager(
    private val sessionLocalDataSource: PolandSessionState,
    private val metricsRepository: CompositeTracker,
    private val deviceInfoManager: DeviceInfo,
    private val loginStateDataSource: LoginStateDataSource
) : SessionManager2 {

    /**
     * Login state is held only by loginStateDataSource. This class keeps no copy of it.
     * Nothing stored yet reads as NOT_LOGGED.
     */
    override var state: LoginState
        get() = loginStateDataSource.getLoginState() ?: LoginState.NOT_LOGGED
        set(state) {
            loginStateDataSource.setLoginState(state)
        }

    // Authenticated on the current session: a session has been loaded (CompleteSessionUseCase reads this while the
    // login state is still NOT_PERSISTED_LOGIN).
    override val isLoggedIn: Boolean get() = sessionLocalDataSource.hasSession()

    /**
     * Only resets local session state and makes no remote call.
     */
    override fun logout() {
        sessionLocalDataSource.initSession()
    }

    /**
     * Re-identifies the user to tracking by customer CIF, passing an empty string as the second
     * argument.
     */
    override fun refresh() {
        val sessionData = sessionLocalDataSource.sessionData
        metricsRepository.identifyPerson(
            sessionData.authenticate.userCif.toString(),
            ""
        )
    }
}
