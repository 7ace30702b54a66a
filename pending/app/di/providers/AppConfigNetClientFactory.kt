/*
 * Turns a PublicFilesModule and Providers of Gson, DateRepository and OkHttpClient into a Dagger
 * Factory for a FileFetcher of AppConfigDTO. Callers build it through create. Each get then
 * resolves the three Providers and hands the values to provideAppConfigNetClient, which calls the
 * module and rejects a null result.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class AppConfigNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<AppConfigDTO>> {

    /**
     * Nothing is cached here. Three get calls mean three rounds of Provider lookups and three
     * module calls.
     */
    override fun get(): FileFetcher<AppConfigDTO> =
        provideAppConfigNetClient(
            module,
            gson.get(),
            repository.get(),
            okHttpClient.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>,
        ) = AppConfigNetClientFactory(module, gson, repository, okHttpClient)

        // This can also be called directly with already resolved values. A null from the module
        // throws NullPointerException carrying the @Provides message.
        @JvmStatic
        fun provideAppConfigNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<AppConfigDTO> =
            Preconditions2.checkNotNull(
                module.provideAppConfigNetClient(
                    gson = gson,
                    repository = repository,
                    okHttpClient = okHttpClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
