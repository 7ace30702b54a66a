/*
 * Builds ZenveVelManager instances for Dagger. get() reads each of the six providers once, in
 * constructor order, and hands the resolved values to provide. provide passes them unchanged to
 * the ZenveVelManager constructor. Because create only wraps the providers in a factory, nothing
 * is resolved until get() runs, and each get() call yields a new manager.
 */
package app.syrarix

import app.expression2.ParameterSetter
import app.zenvevel.state.ZenveVelRepository
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import dagger.internal.Factory
import javax.inject.Provider
import offers.list.OffersListStore
import publicfiles.rules.RulesListProvider
import tracking.CompositeTracker

/**
 * Dagger factory for ZenveVelManager. The six providers are stored unresolved and only read when
 * get() runs.
 */
class GartaZaUseCaseFactory(
    private val rulesRepositoryProvider: Provider<RulesListProvider>,
    private val offersRepositoryProvider: Provider<OffersListStore>,
    private val expressionEngineProvider: Provider<ParameterSetter>,
    private val metricsRepositoryProvider: Provider<CompositeTracker>,
    private val gartaZaLocationsProvider: Provider<GartaZaLocations>,
    private val zenveVelPersistenceDataSourceProvider: Provider<ZenveVelRepository>
) : Factory<ZenveVelManager> {
    /**
     * Every call resolves all six providers again and returns a new ZenveVelManager. Whether the
     * dependencies are shared between managers depends on how each provider is scoped.
     */
    override fun get(): ZenveVelManager {
        return provide(
            rulesRepositoryProvider.get(),
            offersRepositoryProvider.get(),
            expressionEngineProvider.get(),
            metricsRepositoryProvider.get(),
            gartaZaLocationsProvider.get(),
            zenveVelPersistenceDataSourceProvider.get()
        )
    }
    companion object {
        @JvmStatic
        fun create(
            rulesRepository: Provider<RulesListProvider>,
            offersRepository: Provider<OffersListStore>,
            expressionEngine: Provider<ParameterSetter>,
            metricsRepository: Provider<CompositeTracker>,
            gartaZaLocations: Provider<GartaZaLocations>,
            zenveVelPersistenceDataSource: Provider<ZenveVelRepository>
        ): GartaZaUseCaseFactory {
            return GartaZaUseCaseFactory(
                rulesRepository,
                offersRepository,
                expressionEngine,
                metricsRepository,
                gartaZaLocations,
                zenveVelPersistenceDataSource
            )
        }

        @JvmStatic
        fun provide(
            rulesRepository: RulesListProvider,
            offersRepository: OffersListStore,
            expressionEngine: ParameterSetter,
            metricsRepository: CompositeTracker,
            gartaZaLocations: GartaZaLocations,
            zenveVelPersistenceDataSource: ZenveVelRepository
        ): ZenveVelManager {
            return ZenveVelManager(
                rulesRepository,
                offersRepository,
                expressionEngine,
                metricsRepository,
                gartaZaLocations,
                zenveVelPersistenceDataSource
            )
        }
    }
}
