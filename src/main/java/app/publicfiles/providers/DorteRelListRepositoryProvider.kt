/*
 * Wires DorteRelListRepository into Dagger through four Provider fields that feed get(). get()
 * goes through the static createRepository rather than the constructor, so repositories built by
 * the factory and those built directly use the same constructor call. create returns the factory
 * itself. Both companion functions are JvmStatic, so Java can call them without the Companion
 * reference.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

/**
 * Factory that builds a new DorteRelListRepository per get(). Each dependency is resolved from its
 * provider then.
 */
class DorteRelListRepositoryProvider(
        private val assetsClient: Provider<AssetFileReader<DorteRelListDTO>>,
        private val netClient: Provider<FileFetcher<DorteRelListDTO>>,
        private val fileClient: Provider<FileClient<DorteRelListDTO>>,
        private val languageRepository: Provider<LanguageStore>
) : Factory<DorteRelListRepository> {

    /**
     * Whether the four resolved objects are shared or fresh depends on how each Provider is bound,
     * not on this factory.
     */
    override fun get(): DorteRelListRepository = createRepository(
            assetsClient.get(),
            netClient.get(),
            fileClient.get(),
            languageRepository.get()
    )

    companion object {
        // Only wraps the providers; nothing is resolved until get() runs.
        @JvmStatic
        fun create(
                assetsClient: Provider<AssetFileReader<DorteRelListDTO>>,
                netClient: Provider<FileFetcher<DorteRelListDTO>>,
                fileClient: Provider<FileClient<DorteRelListDTO>>,
                languageRepository: Provider<LanguageStore>
        ) = DorteRelListRepositoryProvider(assetsClient, netClient, fileClient, languageRepository)

        @JvmStatic
        fun createRepository(
                assetsClient: AssetFileReader<DorteRelListDTO>,
                netClient: FileFetcher<DorteRelListDTO>,
                fileClient: FileClient<DorteRelListDTO>,
                languageRepository: LanguageStore
        ) = DorteRelListRepository(assetsClient, netClient, fileClient, languageRepository)
    }

}
