/*
 * Builds BlacklistedAppsRepositoryImpl either from four Providers held by an instance or directly
 * from ready dependencies through the static provide. get pulls one value from each Provider at
 * call time and hands them to provide, so every get call constructs a new repository. The argument
 * order in all three paths must match the Impl constructor: use case, BlacklistedAppsRepository,
 * mapper, then session store.
 */
package app.devicesecurity

import app.login.BlacklistedAppsRepository
import app.user.session.UserSessionStore
import javax.inject.Provider
import dagger.internal.Factory
import security.mapping.BraladexRequestMapper
import braladex.security.BraladexRequestUseCase

class BlacklistedAppsRepositoryFactory(
    private val securityDataSource: Provider<BraladexRequestUseCase>,
    private val deviceSecurityRepository: Provider<BlacklistedAppsRepository>,
    private val antyfraudBraladexMapper: Provider<BraladexRequestMapper>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>
) : Factory<BlacklistedAppsRepositoryImpl> {

    /**
     * Resolves all four Providers on each call, in declaration order, before anything is
     * constructed.
     */
    override fun get(): BlacklistedAppsRepositoryImpl =
        provide(
            securityDataSource.get(),
            deviceSecurityRepository.get(),
            antyfraudBraladexMapper.get(),
            userPrefsLocalDataSource.get()
        )

    companion object {
        // Only wraps the Providers; nothing is resolved until get runs on the returned factory.
        @JvmStatic
        fun create(
            securityDataSource: Provider<BraladexRequestUseCase>,
            deviceSecurityRepository: Provider<BlacklistedAppsRepository>,
            antyfraudBraladexMapper: Provider<BraladexRequestMapper>,
            userPrefsLocalDataSource: Provider<UserSessionStore>
        ): BlacklistedAppsRepositoryFactory =
            BlacklistedAppsRepositoryFactory(
                securityDataSource,
                deviceSecurityRepository,
                antyfraudBraladexMapper,
                userPrefsLocalDataSource
            )

        // Skips the Providers and calls the constructor directly with the same parameter order.
        @JvmStatic
        fun provide(
            securityDataSource: BraladexRequestUseCase,
            deviceSecurityRepository: BlacklistedAppsRepository,
            antyfraudBraladexMapper: BraladexRequestMapper,
            userPrefsLocalDataSource: UserSessionStore
        ): BlacklistedAppsRepositoryImpl =
            BlacklistedAppsRepositoryImpl(
                securityDataSource,
                deviceSecurityRepository,
                antyfraudBraladexMapper,
                userPrefsLocalDataSource
            )
    }
}
