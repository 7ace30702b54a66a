/*
 * Dagger Factory for AppConfigLoader. create wraps one Provider per dependency, and get resolves
 * each of them on every call and hands the results to newInstance, which calls the constructor. No
 * instance is kept, so every get returns a fresh loader, whatever scope the loader class declares.
 */
package app.publicfiles.providers

import annotations.MethodMarker
import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

class AppConfigLoaderFactory(
    private val assetsClient: Provider<AssetFileReader<AppConfigDTO>>,
    private val netClient: Provider<FileFetcher<AppConfigDTO>>,
    private val fileClient: Provider<FileClient<AppConfigDTO>>,
    private val languageRepository: Provider<LanguageStore>
) : Factory<AppConfigLoader> {

    /**
     * Named arguments tie each provider to its parameter regardless of order.
     */
    override fun get(): AppConfigLoader = newInstance(
        assetsClient = assetsClient.get(),
        netClient = netClient.get(),
        fileClient = fileClient.get(),
        languageRepository = languageRepository.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun create(
            assetsClient: Provider<AssetFileReader<AppConfigDTO>>,
            netClient: Provider<FileFetcher<AppConfigDTO>>,
            fileClient: Provider<FileClient<AppConfigDTO>>,
            languageRepository: Provider<LanguageStore>
        ) = AppConfigLoaderFactory(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )

        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun newInstance(
            assetsClient: AssetFileReader<AppConfigDTO>,
            netClient: FileFetcher<AppConfigDTO>,
            fileClient: FileClient<AppConfigDTO>,
            languageRepository: LanguageStore
        ) = AppConfigLoader(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )
    }
}
