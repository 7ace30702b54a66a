/*
 * Supplies a FileFetcher<RulesListDTO> built by PublicFilesModule.provideRulesListNetClient from a
 * DateRepository and an OkHttpClient. get() resolves the providers, and the static method
 * delegates and checks the result for null.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.rules.model.RulesListDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class RulesListNetClientFactory(
    private val module: PublicFilesModule,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<RulesListDTO>> {
    override fun get(): FileFetcher<RulesListDTO> {
        // The repository is resolved first, then the client, and both are read again on each call
        // along with a new module call.
        return provideRulesListNetClient(module, repository.get(), okHttpClient.get())
    }

    companion object {
        /**
         * okhttp3.OkHttpClient written out in full is the same type as the imported OkHttpClient
         * used by the constructor.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<okhttp3.OkHttpClient>
        ): RulesListNetClientFactory =
            RulesListNetClientFactory(module, repository, okHttpClient)

        @JvmStatic
        fun provideRulesListNetClient(
            module: PublicFilesModule,
            repository: DateRepository,
            okHttpClient: okhttp3.OkHttpClient
        ): FileFetcher<RulesListDTO> {
            // Throws a NullPointerException with this message when the module returns null.
            return Preconditions2.checkNotNull(
                module.provideRulesListNetClient(repository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
