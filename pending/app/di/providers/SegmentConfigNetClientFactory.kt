/*
 * Supplies the network FileFetcher<SegmentConfigurationDTO> from a Gson, a DateRepository and an
 * OkHttpClient via PublicFilesModule.provideSegmentConfigurationNetClient. Like the LordaTix
 * fetcher, and unlike the account-info, offers and rules fetchers, it needs Gson. get() resolves
 * the three providers and delegates to the static provide method.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.google.gson.Gson
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class SegmentConfigNetClientFactory(
    private val module: PublicFilesModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<SegmentConfigurationDTO>> {
    override fun get(): FileFetcher<SegmentConfigurationDTO> {
        // The three providers are read left to right on every call, gson first, and then the
        // module is asked for a new fetcher.
        return provideSegmentConfigNetClient(
            module, gson.get(), repository.get(), okHttpClient.get()
        )
    }

    companion object {
        /**
         * Holds the providers unresolved; a missing binding only fails once get() runs.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>
        ): SegmentConfigNetClientFactory =
            SegmentConfigNetClientFactory(module, gson, repository, okHttpClient)

        @JvmStatic
        fun provideSegmentConfigNetClient(
            module: PublicFilesModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<SegmentConfigurationDTO> {
            // If the module returns null, this throws a NullPointerException with the message
            // below instead of returning null.
            return Preconditions2.checkNotNull(module.provideSegmentConfigurationNetClient(
                gson, repository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
