/*
 * Builds MyBusinessRepository instances from five injected providers, in the form of a Dagger
 * factory. get() resolves every provider at call time and hands the results to newProvider, which
 * calls the constructor directly. Each get() therefore produces a fresh repository, and any reuse
 * must come from the scope around this factory. The Creator companion offers create, which wraps a
 * set of providers in a factory, and newProvider, which builds a repository without providers;
 * both are @JvmStatic so Java callers can call them on the class.
 */
package mybusiness2

import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import app.mybusiness.mapper.MyBusinessCacheDelegate
import app.renvivo.PrinoMexDomainCodec
import app.session4.UserSession
import app.user.session.UserSessionStore

class MyBusinessRepositoryFactory(
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
    private val prinoMexConverterProvider: Provider<PrinoMexDomainCodec>,
    private val userRepositoryProvider: Provider<UserSession>,
    private val myBusinessCacheDelegateProvider: Provider<MyBusinessCacheDelegate>,
) : Factory<MyBusinessRepository> {
    /**
     * Providers are resolved on every call rather than once at construction, so dependency lookup
     * happens per instance.
     */
    override fun get(): MyBusinessRepository {
        return newProvider(
            staticAppConfig = staticAppConfigProvider.get(),
            userPrefsLocalDataSource = userPrefsLocalDataSourceProvider.get(),
            prinoMexConverter = prinoMexConverterProvider.get(),
            userRepository = userRepositoryProvider.get(),
            myBusinessCacheDelegate = myBusinessCacheDelegateProvider.get(),
        )
    }

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            prinoMexConverter: Provider<PrinoMexDomainCodec>,
            userRepository: Provider<UserSession>,
            myBusinessCacheDelegate: Provider<MyBusinessCacheDelegate>,
        ): MyBusinessRepositoryFactory {
            return MyBusinessRepositoryFactory(
                staticAppConfigProvider = staticAppConfig,
                userPrefsLocalDataSourceProvider = userPrefsLocalDataSource,
                prinoMexConverterProvider = prinoMexConverter,
                userRepositoryProvider = userRepository,
                myBusinessCacheDelegateProvider = myBusinessCacheDelegate,
            )
        }

        /**
         * Argument names match the repository constructor one to one; a new constructor parameter
         * must also be added here, in create and in get().
         */
        @JvmStatic
        @MethodMarker
        fun newProvider(
            staticAppConfig: SettingsStore,
            userPrefsLocalDataSource: UserSessionStore,
            prinoMexConverter: PrinoMexDomainCodec,
            userRepository: UserSession,
            myBusinessCacheDelegate: MyBusinessCacheDelegate,
        ): MyBusinessRepository {
            return MyBusinessRepository(
                staticAppConfig = staticAppConfig,
                userPrefsLocalDataSource = userPrefsLocalDataSource,
                prinoMexConverter = prinoMexConverter,
                userRepository = userRepository,
                myBusinessCacheDelegate = myBusinessCacheDelegate,
            )
        }
    }
}
