/*
 * Dagger Factory for FaqsLoader. create wraps one Provider per dependency, and get resolves all
 * four on each call and passes them to newInstance, which calls the constructor. This factory
 * keeps no instance, so every get returns a new loader, whatever scope FaqsLoader declares.
 */
package app.publicfiles.providers

import annotations.MethodMarker
import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

class FaqsLoaderFactory(
    private val assetsClient: Provider<AssetFileReader<FaqsWrapperDTO>>,
    private val netClient: Provider<FileFetcher<FaqsWrapperDTO>>,
    private val fileClient: Provider<FileClient<FaqsWrapperDTO>>,
    private val languageRepository: Provider<LanguageStore>
) : Factory<FaqsLoader> {

    /**
     * Named arguments bind each resolved provider to the matching parameter regardless of order.
     */
    override fun get(): FaqsLoader = newInstance(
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
            assetsClient: Provider<AssetFileReader<FaqsWrapperDTO>>,
            netClient: Provider<FileFetcher<FaqsWrapperDTO>>,
            fileClient: Provider<FileClient<FaqsWrapperDTO>>,
            languageRepository: Provider<LanguageStore>
        ) = FaqsLoaderFactory(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )

        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun newInstance(
            assetsClient: AssetFileReader<FaqsWrapperDTO>,
            netClient: FileFetcher<FaqsWrapperDTO>,
            fileClient: FileClient<FaqsWrapperDTO>,
            languageRepository: LanguageStore
        ) = FaqsLoader(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )
    }
}
