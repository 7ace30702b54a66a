/*
 * Provides a FileFetcher of PrefixPhoneDTO, which matches the type of
 * PrefixPhoneDataSourceFactory's netClient Provider. The factory holds the module and Providers
 * for Gson, DateRepository and OkHttpClient. Its get resolves them on every call and passes them
 * by name through providePrefixPhoneNetClient to the module's method of the same name. Like the
 * other fetchers here, it needs a DateRepository as well as the HTTP client.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class PrefixPhoneNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<PrefixPhoneDTO>> {

    /**
     * Every call makes three Provider lookups and one module call. Nothing is stored between
     * calls.
     */
    override fun get(): FileFetcher<PrefixPhoneDTO> =
        providePrefixPhoneNetClient(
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
        ) = PrefixPhoneNetClientFactory(module, gson, repository, okHttpClient)

        // A null from the module throws here instead of being returned.
        @JvmStatic
        fun providePrefixPhoneNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<PrefixPhoneDTO> =
            Preconditions2.checkNotNull(
                module.providePrefixPhoneNetClient(
                    gson = gson,
                    repository = repository,
                    okHttpClient = okHttpClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
