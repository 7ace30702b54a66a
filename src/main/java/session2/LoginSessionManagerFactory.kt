/*
 * Factory for LoginSessionManager that holds four providers and, on each get(), reads them and
 * builds a manager through newInstance. create stores the providers without resolving them;
 * newInstance takes resolved values and passes them to the constructor in the same order.
 */
package session2

import annotations.MethodMarker
import app.config3.DeviceInfo
import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider
import loginstate.LoginStateDataSource
import tracking.CompositeTracker

/**
 * Field order sets the argument order used by get(): session state, tracker, device info, then the
 * login state source.
 */
class LoginSessionManagerFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val metricsRepository: Provider<CompositeTracker>,
    private val deviceInfoManager: Provider<DeviceInfo>,
    private val loginStateDataSource: Provider<LoginStateDataSource>
) : Factory<LoginSessionManager> {
    override fun get(): LoginSessionManager = newInstance(
        sessionLocalDataSource.get(),
        metricsRepository.get(),
        deviceInfoManager.get(),
        loginStateDataSource.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>,
            metricsRepository: Provider<CompositeTracker>,
            deviceInfoManager: Provider<DeviceInfo>,
            loginStateDataSource: Provider<LoginStateDataSource>
        ): LoginSessionManagerFactory = LoginSessionManagerFactory(
            sessionLocalDataSource,
            metricsRepository,
            deviceInfoManager,
            loginStateDataSource
        )

        // Not @JvmStatic, unlike create, so Java code calls it through Companion; it performs no
        // provider lookups.
        @MethodMarker
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            metricsRepository: CompositeTracker,
            deviceInfoManager: DeviceInfo,
            loginStateDataSource: LoginStateDataSource
        ): LoginSessionManager = LoginSessionManager(
            sessionLocalDataSource,
            metricsRepository,
            deviceInfoManager,
            loginStateDataSource
        )
    }
}
