/*
 * Supplies a FileFetcher of DorteRelListDTO to the dependency graph. The class holds the module
 * and Providers for Gson, DateRepository and OkHttpClient. Its get resolves them on every call and
 * routes them through the static provideDorteRelListNetClient, so the module is consulted once per
 * get. The static create and the helper let other code build the factory or obtain a fetcher
 * without an existing instance.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class DorteRelListNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<DorteRelListDTO>> {

    /**
     * Provider lookups run in argument order, with Gson first. If any of them throws, the module
     * is not called.
     */
    override fun get(): FileFetcher<DorteRelListDTO> =
        provideDorteRelListNetClient(
            module = module,
            gson = gson.get(),
            repository = repository.get(),
            okHttpClient = okHttpClient.get(),
        )

    companion object {
        // This only wraps the constructor. The Providers are stored, not resolved, until get runs.
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>,
        ) = DorteRelListNetClientFactory(module, gson, repository, okHttpClient)

        // Calls provideDorteRelNetClient, whose name differs from this method's. A null from it
        // fails checkNotNull with the @Provides message instead of reaching callers.
        @JvmStatic
        fun provideDorteRelListNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<DorteRelListDTO> =
            Preconditions2.checkNotNull(
                module.provideDorteRelNetClient(
                    gson = gson,
                    repository = repository,
                    okHttpClient = okHttpClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
