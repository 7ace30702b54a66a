/*
 * Provides a FileFetcher of MerchantsWrapperDTO from the module's provideMerchantsNetClient, using
 * Gson, a DateRepository and an OkHttpClient. The factory stores the module and three Providers.
 * Its get resolves them on every call and passes them through the static helper, which adds a null
 * check and nothing else. The create method only wraps the constructor.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class MerchantsWrapperNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<FileFetcher<MerchantsWrapperDTO>> {

    /**
     * Resolves Gson, then DateRepository, then OkHttpClient. The result is not cached, so repeated
     * calls repeat the module call.
     */
    override fun get(): FileFetcher<MerchantsWrapperDTO> = provideMerchantsWrapperNetClient(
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
        ) = MerchantsWrapperNetClientFactory(module, gson, repository, okHttpClient)

        // This can be used without a factory instance when the dependencies are already in hand.
        @JvmStatic
        fun provideMerchantsWrapperNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient,
        ): FileFetcher<MerchantsWrapperDTO> = Preconditions2.checkNotNull(
            module.provideMerchantsNetClient(
                gson = gson,
                repository = repository,
                okHttpClient = okHttpClient,
            ),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
