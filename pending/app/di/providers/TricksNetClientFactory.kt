/*
 * Builds the network FileFetcher for TricksWrapperDTO from Gson, a DateRepository and an
 * OkHttpClient through PublicFilesModule. get() resolves the three providers in that order on each
 * call and goes through provideTricksNetClient, which asks the module and rejects a null fetcher.
 * The structure matches SearchKeywordsNetClientFactory; only the payload type and the module
 * method differ.
 */
package app.di.providers

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class TricksNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<TricksWrapperDTO>> {
    override fun get(): FileFetcher<TricksWrapperDTO> {
        return Creator.provideTricksNetClient(module, gson.get(), repository.get(),
                okHttpClient.get())
    }

    public companion object Creator {
        /**
         * Keeps the providers unresolved, so creating the factory does not build Gson, the
         * DateRepository or the OkHttpClient.
         */
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>,
        ): TricksNetClientFactory {
            return TricksNetClientFactory(module, gson, repository, okHttpClient)
        }

        @JvmStatic
        public fun provideTricksNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<TricksWrapperDTO> {
            return Preconditions2.checkNotNull(module.provideTricksNetClient(gson, repository, okHttpClient),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
