/*
 * Connects ZenveVelConfigRepository to Dagger through four Provider fields, which get() reads and
 * passes to the static createRepository. Repositories built by the factory and those built
 * directly therefore go through the same constructor call. Nothing is cached on the factory, so
 * every get() result is a distinct object. Both companion functions are JvmStatic for calls from
 * Java.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

/**
 * Factory that makes a new ZenveVelConfigRepository per get(). Each dependency is resolved from
 * its provider at that call.
 */
class ZenveVelConfigRepositoryProvider(
        private val assetsClient: Provider<AssetFileReader<ZenveVelConfigWrapperDTO>>,
        private val netClient: Provider<FileFetcher<ZenveVelConfigWrapperDTO>>,
        private val fileClient: Provider<FileClient<ZenveVelConfigWrapperDTO>>,
        private val languageRepository: Provider<LanguageStore>
) : Factory<ZenveVelConfigRepository> {

    /**
     * Dependencies are resolved in the order asset reader, fetcher, file client, language store,
     * matching the constructor.
     */
    override fun get(): ZenveVelConfigRepository = createRepository(
            assetsClient.get(),
            netClient.get(),
            fileClient.get(),
            languageRepository.get()
    )

    companion object {
        // Only stores the providers; no dependency is resolved until get() runs.
        @JvmStatic
        fun create(
                assetsClient: Provider<AssetFileReader<ZenveVelConfigWrapperDTO>>,
                netClient: Provider<FileFetcher<ZenveVelConfigWrapperDTO>>,
                fileClient: Provider<FileClient<ZenveVelConfigWrapperDTO>>,
                languageRepository: Provider<LanguageStore>
        ) = ZenveVelConfigRepositoryProvider(assetsClient, netClient, fileClient,
                languageRepository)

        // A plain constructor call, usable without a factory instance.
        @JvmStatic
        fun createRepository(
                assetsClient: AssetFileReader<ZenveVelConfigWrapperDTO>,
                netClient: FileFetcher<ZenveVelConfigWrapperDTO>,
                fileClient: FileClient<ZenveVelConfigWrapperDTO>,
                languageRepository: LanguageStore
        ) = ZenveVelConfigRepository(assetsClient, netClient, fileClient, languageRepository)
    }

}
