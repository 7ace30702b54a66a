/*
 * Dagger factory that yields a LoadingTipsLoader for LoadingTipsWrapperDTO files. get() resolves
 * the asset reader, fetcher, file client and language store from their providers and passes them
 * to createRepository, which constructs the loader. Each get() call builds a new loader, so any
 * state a loader holds is not shared between calls.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

class LoadingTipsRepositoryProvider(
    private val assetsClient: Provider<AssetFileReader<LoadingTipsWrapperDTO>>,
    private val netClient: Provider<FileFetcher<LoadingTipsWrapperDTO>>,
    private val fileClient: Provider<FileClient<LoadingTipsWrapperDTO>>,
    private val languageRepository: Provider<LanguageStore>
) : Factory<LoadingTipsLoader> {
    /**
     * The factory's type parameter is LoadingTipsLoader rather than a repository type, so the
     * static createRepository returns that type as well.
     */
    override fun get(): LoadingTipsLoader {
        return createRepository(assetsClient.get(), netClient.get(), fileClient.get(), languageRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            assetsClient: Provider<AssetFileReader<LoadingTipsWrapperDTO>>,
            netClient: Provider<FileFetcher<LoadingTipsWrapperDTO>>,
            fileClient: Provider<FileClient<LoadingTipsWrapperDTO>>,
            languageRepository: Provider<LanguageStore>
        ): LoadingTipsRepositoryProvider {
            // No dependency is read here; the providers are only kept for later get() calls.
            return LoadingTipsRepositoryProvider(assetsClient, netClient, fileClient, languageRepository)
        }

        @JvmStatic
        fun createRepository(
            assetsClient: AssetFileReader<LoadingTipsWrapperDTO>,
            netClient: FileFetcher<LoadingTipsWrapperDTO>,
            fileClient: FileClient<LoadingTipsWrapperDTO>,
            languageRepository: LanguageStore
        ): LoadingTipsLoader {
            return LoadingTipsLoader(assetsClient, netClient, fileClient, languageRepository)
        }
    }

}
