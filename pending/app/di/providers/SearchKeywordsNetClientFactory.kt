/*
 * Builds the network FileFetcher for SearchKeywordsWrapperDTO from Gson, a DateRepository and an
 * OkHttpClient through PublicFilesModule. The factory keeps three providers and resolves them in
 * that order on get(). It then calls provideSearchKeywordsNetClient, which asks the module and
 * throws a NullPointerException if the module returns null. SearchKeywordsDataSourceFactory
 * accepts this fetcher type as its netClient provider.
 */
package app.di.providers

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class SearchKeywordsNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<SearchKeywordsWrapperDTO>> {
    override fun get(): FileFetcher<SearchKeywordsWrapperDTO> {
        return Creator.provideSearchKeywordsNetClient(module, gson.get(), repository.get(),
                okHttpClient.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>,
        ): SearchKeywordsNetClientFactory {
            return SearchKeywordsNetClientFactory(module, gson, repository, okHttpClient)
        }

        /**
         * Static entry for callers that already hold the three instances. It skips the providers
         * but keeps the same null check, so both paths behave the same way.
         */
        @JvmStatic
        public fun provideSearchKeywordsNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<SearchKeywordsWrapperDTO> {
            return Preconditions2.checkNotNull(module.provideSearchKeywordsNetClient(gson, repository, okHttpClient),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
