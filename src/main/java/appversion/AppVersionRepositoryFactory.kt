/*
 * Dagger-style factory for AppVersionRepository that holds one provider per constructor argument.
 * get() resolves every provider and passes the values to newAppVersionRepository, which only calls
 * the constructor. create wraps the five providers into a factory without resolving any of them.
 */
package appversion

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.config3.DeviceInfo
import app.info.AppInfoLoader
import app.locale2.LanguageStore
import publicfiles2.PublicFilesLocalDataSource

class AppVersionRepositoryFactory(
    private val deviceInfoManagerProvider: Provider<DeviceInfo>,
    private val appInfoRepositoryProvider: Provider<AppInfoLoader>,
    private val publicFilesProvider: Provider<PublicFilesLocalDataSource>,
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val appNameProvider: Provider<CharSequence>
) : Factory<AppVersionRepository> {

    /**
     * Each call asks every provider for a value again and constructs a new repository. The factory
     * itself keeps no instance.
     */
    override fun get(): AppVersionRepository {
        return AppVersionRepositoryFactory.newAppVersionRepository(
            deviceInfoManagerProvider.get(),
            appInfoRepositoryProvider.get(),
            publicFilesProvider.get(),
            languageRepositoryProvider.get(),
            appNameProvider.get()
        )
    }

    companion object {
        /**
         * Stores the providers as given. No provider is called until get() runs.
         */
        @MethodMarker
        fun create(
            deviceInfoManagerProvider: Provider<DeviceInfo>,
            appInfoRepositoryProvider: Provider<AppInfoLoader>,
            publicFilesProvider: Provider<PublicFilesLocalDataSource>,
            languageRepositoryProvider: Provider<LanguageStore>,
            appNameProvider: Provider<CharSequence>
        ): AppVersionRepositoryFactory {
            return AppVersionRepositoryFactory(
                deviceInfoManagerProvider,
                appInfoRepositoryProvider,
                publicFilesProvider,
                languageRepositoryProvider,
                appNameProvider
            )
        }

        /**
         * Passes the arguments straight to the constructor in the same order. This lets callers
         * build a repository without going through providers.
         */
        @MethodMarker
        fun newAppVersionRepository(
            deviceInfoManager: DeviceInfo,
            appInfoRepository: AppInfoLoader,
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            languageRepository: LanguageStore,
            appName: CharSequence
        ): AppVersionRepository {
            return AppVersionRepository(
                deviceInfoManager,
                appInfoRepository,
                publicFilesLocalDataSource,
                languageRepository,
                appName
            )
        }
    }
}
