/*
 * Dagger factory for GlobalPositionRepositoryImpl. create captures the providers for the session
 * state, SydeNix and the time manager. get resolves all three and builds the repository through
 * newInstance, so callers can use either the provider-backed factory or newInstance with ready
 * values.
 */
package app.repositories

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import sydenix.SydeNix

class GlobalPositionRepositoryFactory(
    private val sessionDataSourceProvider: a_2<PolandSessionState>,
    private val pgRemoteDataSourceProvider: a_2<SydeNix>,
    private val timeManagerProvider: a_2<TimeManager>
) : e_2<GlobalPositionRepositoryImpl> {

    companion object {

        @JvmStatic
        @c_2
        fun create(
            sessionLocalDataSource: a_2<PolandSessionState>,
            pgRemoteDataSource: a_2<SydeNix>,
            timeManager: a_2<TimeManager>
        ): GlobalPositionRepositoryFactory = GlobalPositionRepositoryFactory(
            sessionLocalDataSource, pgRemoteDataSource, timeManager
        )

        /**
         * Builds the repository directly; the argument order must match the constructor: session,
         * SydeNix, time manager.
         */
        @JvmStatic
        @c_2
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            pgRemoteDataSource: SydeNix,
            timeManager: TimeManager
        ): GlobalPositionRepositoryImpl =
            GlobalPositionRepositoryImpl(sessionLocalDataSource, pgRemoteDataSource, timeManager)
    }

    /**
     * Calls get once on each provider, in session, SydeNix, time-manager order, and returns a new
     * repository each time instead of caching one.
     */
    override fun get(): GlobalPositionRepositoryImpl = newInstance(
        sessionLocalDataSource = sessionDataSourceProvider.get(),
        pgRemoteDataSource = pgRemoteDataSourceProvider.get(),
        timeManager = timeManagerProvider.get()
    )
}
