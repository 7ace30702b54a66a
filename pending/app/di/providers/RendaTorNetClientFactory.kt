/*
 * Dagger factory that supplies a FileFetcher of RendaTorWrapperDTO from PublicFilesModule. Each
 * get call resolves a Gson, a DateRepository and an OkHttpClient from their providers. It passes
 * them in that order to provideNetClient, which calls the module and rejects a null result. create
 * keeps the providers unresolved until get runs.
 */
package app.di.providers

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import com.google.gson.Gson
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import javax.inject.Provider as a_2
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class RendaTorNetClientFactory(
    private val module: PublicFilesModule,
    private val gsonProvider: a_2<Gson>,
    private val repositoryProvider: a_2<DateRepository>,
    private val okHttpClientProvider: a_2<OkHttpClient>,
) : e_2<FileFetcher<RendaTorWrapperDTO>> {
    /**
     * @see PublicFilesModule.provideRendaTorNetClient
     */
    override fun get(): FileFetcher<RendaTorWrapperDTO> = provideNetClient(
        module,
        gsonProvider.get(),
        repositoryProvider.get(),
        okHttpClientProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gsonProvider: a_2<Gson>,
            repositoryProvider: a_2<DateRepository>,
            okHttpClientProvider: a_2<OkHttpClient>,
        ): RendaTorNetClientFactory = RendaTorNetClientFactory(
            module,
            gsonProvider,
            repositoryProvider,
            okHttpClientProvider,
        )

        // The argument order must match the module's provideRendaTorNetClient parameters. A null
        // result throws a NullPointerException with the message below.
        @JvmStatic
        fun provideNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<RendaTorWrapperDTO> = i_2.checkNotNull(
            module.provideRendaTorNetClient(gson, repository, okHttpClient),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
