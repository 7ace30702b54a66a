/*
 * Supplies a FileFetcher<OffersListDTO> by taking a DateRepository and an OkHttpClient from their
 * providers and passing them to PublicFilesModule.provideOffersListNetClient. Unlike the LordaTix
 * and segment fetchers, it takes no Gson.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class OffersListNetClientFactory(
    private val module: PublicFilesModule,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<OffersListDTO>> {
    override fun get(): FileFetcher<OffersListDTO> {
        // Resolves the repository before the HTTP client and calls the module again on every call;
        // no fetcher is cached.
        return provideOffersListNetClient(module, repository.get(), okHttpClient.get())
    }

    companion object {
        /**
         * Only wraps the providers; they are first read when get() is called.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>
        ): OffersListNetClientFactory =
            OffersListNetClientFactory(module, repository, okHttpClient)

        @JvmStatic
        fun provideOffersListNetClient(
            module: PublicFilesModule,
            repository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<OffersListDTO> {
            // A null result from the module ends in a NullPointerException rather than a null
            // fetcher.
            return Preconditions2.checkNotNull(
                module.provideOffersListNetClient(repository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
