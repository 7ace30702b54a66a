/*
 * Builds a FileFetcher of AppInfoListDTO for injection. The factory keeps the module and three
 * Providers. On each get it resolves Gson, DateRepository and OkHttpClient in that order and
 * passes them through the companion's static helper to the module's provideAppInfoNetClient. The
 * module is held as a plain reference rather than a Provider, so every get uses the same module
 * instance.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class AppInfoListNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<AppInfoListDTO>> {

    /**
     * Each get repeats the Provider lookups and the module call.
     */
    override fun get(): FileFetcher<AppInfoListDTO> =
        provideAppInfoListNetClient(
            module = module,
            gson = gson.get(),
            repository = repository.get(),
            okHttpClient = okHttpClient.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>,
        ) = AppInfoListNetClientFactory(module, gson, repository, okHttpClient)

        // Delegates to provideAppInfoNetClient, whose name lacks the List in this method's name. A
        // null from it throws instead of being returned.
        @JvmStatic
        fun provideAppInfoListNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<AppInfoListDTO> =
            Preconditions2.checkNotNull(
                module.provideAppInfoNetClient(
                    gson = gson,
                    repository = repository,
                    okHttpClient = okHttpClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
