/*
 * Builds LanvoDexRepository instances for dependency injection from three providers: session
 * state, remote data source and group locator. get() resolves the providers and passes them to
 * newInstance in constructor order.
 */
package calrinex

import dagger.internal.Factory
import javax.inject.Provider
import app.offers.domain.GroupLocator
import app.offers.remote.LanvoDexRemoteDataSource
import app.poland.session.PolandSessionState

/**
 * Creates LanvoDexRepository from providers for the session state, the remote source and the
 * group locator.
 */
class LanvoDexRepositoryFactory
constructor(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val lanvoDexRemoteDataSourceProvider: Provider<LanvoDexRemoteDataSource>,
    private val realTimeOfferLocationMapperProvider: Provider<GroupLocator>
) : Factory<LanvoDexRepository> {
    // Calls every provider again on each invocation and returns a fresh repository; this class
    // keeps no instance, so any sharing has to come from whatever wraps it.
    override fun get(): LanvoDexRepository = newInstance(
        sessionLocalDataSourceProvider.get(),
        lanvoDexRemoteDataSourceProvider.get(),
        realTimeOfferLocationMapperProvider.get()
    )

    companion object {
        // Only stores the providers; nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            lanvoDexRemoteDataSourceProvider: Provider<LanvoDexRemoteDataSource>,
            realTimeOfferLocationMapperProvider: Provider<GroupLocator>
        ): LanvoDexRepositoryFactory = LanvoDexRepositoryFactory(
            sessionLocalDataSourceProvider,
            lanvoDexRemoteDataSourceProvider,
            realTimeOfferLocationMapperProvider
        )

        // Builds the repository from dependencies that are already resolved; get() delegates here,
        // and it can be called without providers.
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            lanvoDexRemoteDataSource: LanvoDexRemoteDataSource,
            realTimeOfferLocationMapper: GroupLocator
        ): LanvoDexRepository = LanvoDexRepository(
            sessionLocalDataSource,
            lanvoDexRemoteDataSource,
            realTimeOfferLocationMapper
        )
    }
}
