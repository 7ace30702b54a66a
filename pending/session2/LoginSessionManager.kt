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
     */
    override fun setState(state: LoginState) {
        loginStateDataSource.setLoginState(state)
    }

    override fun getState(): LoginState = loginStateDataSource.getLoginState()

    /**
     * Only resets local session state and makes no remote call.
     */
    override fun logout() {
        sessionLocalDataSource.resetState()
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
