/*
 * Supplies a FileFetcher<AccountInfoWrapperDTO> to the injection graph by taking a DateRepository
 * and an OkHttpClient from their providers and passing them to
 * PublicFilesModule.provideAccountInfoNetClient. The static methods build the same object with or
 * without an instance of this class.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class AccountInfoNetClientFactory(
    private val module: PublicFilesModule,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<AccountInfoWrapperDTO>> {
    override fun get(): FileFetcher<AccountInfoWrapperDTO> {
        // Each call resolves both providers again and asks the module for a new result, in the
        // order repository then client; this class caches nothing.
        return provideAccountInfoNetClient(module, repository.get(), okHttpClient.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>
        ): AccountInfoNetClientFactory =
            AccountInfoNetClientFactory(module, repository, okHttpClient)

        @JvmStatic
        fun provideAccountInfoNetClient(
            module: PublicFilesModule,
            repository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<AccountInfoWrapperDTO> {
            // If the module returns null, this throws a NullPointerException carrying the message
            // below instead of passing null on.
            return Preconditions2.checkNotNull(
                module.provideAccountInfoNetClient(repository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
