/*
 * Dagger Factory that builds a BlikSettingsRepository from five injected providers. create() only
 * wraps the providers and resolves nothing. Each get() call asks every provider for a value and
 * passes the values to newInstance, which calls the repository constructor directly. Whether
 * instances are shared across calls therefore depends on the providers, not on this factory.
 */
package app.blik.settings2

import app.blik.labels.BlikAppLabelSettingMapper
import app.common.time.Timestamped
import app.oap.ObbeLioRepository
import blik.settings2.BlikSettingsRepository as BlikSettingsRemoteRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

class BlikSettingsRepositoryFactory(
    settingsRemoteDataSourceProvider: Provider<BlikSettingsRemoteRepository>,
    blikAppLabelSettingMapperProvider: Provider<BlikAppLabelSettingMapper>,
    oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
    timeManagerProvider: Provider<TimeManager>,
    timeProviderProvider: Provider<Timestamped>,
) : Factory<BlikSettingsRepository> {

    /**
     * The providers are kept unresolved so that dependencies are fetched when get() runs, not when
     * the factory is built.
     */
    private val settingsRemoteDataSourceProvider: Provider<BlikSettingsRemoteRepository>

    private val blikAppLabelSettingMapperProvider: Provider<BlikAppLabelSettingMapper>

    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>

    private val timeManagerProvider: Provider<TimeManager>

    private val timeProviderProvider: Provider<Timestamped>

    /**
     * The properties are declared without initializers, so this block must assign all five. A
     * missing assignment would not compile.
     */
    init {
        this.settingsRemoteDataSourceProvider = settingsRemoteDataSourceProvider
        this.blikAppLabelSettingMapperProvider = blikAppLabelSettingMapperProvider
        this.oapChallengesRemoteDataSourceProvider = oapChallengesRemoteDataSourceProvider
        this.timeManagerProvider = timeManagerProvider
        this.timeProviderProvider = timeProviderProvider
    }

    /**
     * Named arguments tie each provider to its constructor parameter by name, so reordering the
     * parameters cannot swap dependencies.
     */
    override fun get(): BlikSettingsRepository {
        return newInstance(
            settingsRemoteDataSource = settingsRemoteDataSourceProvider.get(),
            blikAppLabelSettingMapper = blikAppLabelSettingMapperProvider.get(),
            oapChallengesRemoteDataSource = oapChallengesRemoteDataSourceProvider.get(),
            timeManager = timeManagerProvider.get(),
            timeProvider = timeProviderProvider.get()
        )
    }

    companion object {
        /**
         * Static entry point that returns a factory around the given providers. No dependency is
         * created at this point.
         */
        @JvmStatic
        fun create(
            settingsRemoteDataSource: Provider<BlikSettingsRemoteRepository>,
            blikAppLabelSettingMapper: Provider<BlikAppLabelSettingMapper>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            timeManager: Provider<TimeManager>,
            timeProvider: Provider<Timestamped>,
        ): BlikSettingsRepositoryFactory {
            return BlikSettingsRepositoryFactory(
                settingsRemoteDataSourceProvider = settingsRemoteDataSource,
                blikAppLabelSettingMapperProvider = blikAppLabelSettingMapper,
                oapChallengesRemoteDataSourceProvider = oapChallengesRemoteDataSource,
                timeManagerProvider = timeManager,
                timeProviderProvider = timeProvider
            )
        }

        /**
         * Proxies [app.blik.settings2.BlikSettingsRepository]'s constructor.
         */
        @JvmStatic
        fun newInstance(
            settingsRemoteDataSource: BlikSettingsRemoteRepository,
            blikAppLabelSettingMapper: BlikAppLabelSettingMapper,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            timeManager: TimeManager,
            timeProvider: Timestamped,
        ): BlikSettingsRepository {
            // Builds the repository from values that are already resolved, skipping the providers
            // entirely.
            return BlikSettingsRepository(
                settingsRemoteDataSource = settingsRemoteDataSource,
                blikAppLabelSettingMapper = blikAppLabelSettingMapper,
                oapChallengesRemoteDataSource = oapChallengesRemoteDataSource,
                timeManager = timeManager,
                timeProvider = timeProvider
            )
        }
    }
}
