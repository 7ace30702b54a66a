/*
 * Supplies the network source for LordaTixWrapperDTO. It resolves a Gson, a DateRepository and an
 * OkHttpClient and passes them to PublicFilesModule.provideLordaTixNetClient in that order. Unlike
 * the account-info, offers and rules fetchers, this one needs Gson too. The result feeds the
 * composite LordaTix factory as its net client.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

/**
 * Factory for FileFetcher<LordaTixWrapperDTO>, the type LordaTixCompositeClientFactory
 * takes as netClient. It needs Gson as well as DateRepository and OkHttpClient.
 */
class LordaTixNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<LordaTixWrapperDTO>> {
    override fun get(): FileFetcher<LordaTixWrapperDTO> {
        // Gson is resolved first, then the date repository, then the HTTP client, all on every
        // call, followed by a new module call.
        return provideLordaTixNetClient(
            module, gson.get(), repository.get(), okHttpClient.get()
        )
    }

    companion object {
        /**
         * The provider order here must line up with the constructor's; repository and okHttpClient
         * differ in type, so a mix-up with them would not compile.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>
        ): LordaTixNetClientFactory =
            LordaTixNetClientFactory(module, gson, repository, okHttpClient)

        @JvmStatic
        fun provideLordaTixNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<LordaTixWrapperDTO> {
            // A null FileFetcher from the module throws a NullPointerException instead of being
            // returned.
            return Preconditions2.checkNotNull(module.provideLordaTixNetClient(
                gson, repository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
