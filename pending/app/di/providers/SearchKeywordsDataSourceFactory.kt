/*
 * Assembles the SearchKeywordsFileSource from an asset reader and a FileFetcher of
 * SearchKeywordsWrapperDTO through PublicFilesModule. Both arrive as providers.
 * SearchKeywordsNetClientFactory is a Factory of that fetcher type, so it can fill the fetcher
 * slot. Each get() resolves both and calls provideSearchKeywordsDataSource, which passes the
 * module's result through checkNotNull.
 */
package app.di.providers

import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.searchkeywords.SearchKeywordsFileSource
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import publicfiles.FileFetcher

class SearchKeywordsDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<SearchKeywordsWrapperDTO>>,
    private val netClient: Provider<FileFetcher<SearchKeywordsWrapperDTO>>,
) : Factory<SearchKeywordsFileSource> {
    /**
     * Both providers are resolved on every call, even if the module uses only one of them, so a
     * failure while building either one makes get() throw.
     */
    override fun get(): SearchKeywordsFileSource {
        return Creator.provideSearchKeywordsDataSource(module, assetsClient.get(), netClient.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<SearchKeywordsWrapperDTO>>,
            netClient: Provider<FileFetcher<SearchKeywordsWrapperDTO>>,
        ): SearchKeywordsDataSourceFactory {
            return SearchKeywordsDataSourceFactory(module, assetsClient, netClient)
        }

        @JvmStatic
        public fun provideSearchKeywordsDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<SearchKeywordsWrapperDTO>,
            netClient: FileFetcher<SearchKeywordsWrapperDTO>,
        ): SearchKeywordsFileSource {
            return Preconditions2.checkNotNull(module.provideSearchKeywordsDataSource(assetsClient, netClient),
                    "Cannot" +
                    " return null from a non-@Nullable @Provides method")
        }
    }
}
