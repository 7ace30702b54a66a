/*
 * Dagger Factory for AccountInfoLoader. create keeps one Provider per constructor dependency, and
 * get resolves them and passes the results to newInstance, which calls the constructor directly.
 * Nothing is cached here: each get asks every Provider again and returns a new loader, whatever
 * scope the loader class declares.
 */
package app.publicfiles.providers

import annotations.MethodMarker
import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

class AccountInfoLoaderFactory(
    private val assetsClient: Provider<AssetFileReader<AccountInfoWrapperDTO>>,
    private val netClient: Provider<FileFetcher<AccountInfoWrapperDTO>>,
    private val fileClient: Provider<FileClient<AccountInfoWrapperDTO>>,
    private val languageRepository: Provider<LanguageStore>
) : Factory<AccountInfoLoader> {

    /**
     * Named arguments keep this call correct even if the parameter order of newInstance changes.
     */
    override fun get(): AccountInfoLoader = newInstance(
        assetsClient = assetsClient.get(),
        netClient = netClient.get(),
        fileClient = fileClient.get(),
        languageRepository = languageRepository.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun create(
            assetsClient: Provider<AssetFileReader<AccountInfoWrapperDTO>>,
            netClient: Provider<FileFetcher<AccountInfoWrapperDTO>>,
            fileClient: Provider<FileClient<AccountInfoWrapperDTO>>,
            languageRepository: Provider<LanguageStore>
        ) = AccountInfoLoaderFactory(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )

        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun newInstance(
            assetsClient: AssetFileReader<AccountInfoWrapperDTO>,
            netClient: FileFetcher<AccountInfoWrapperDTO>,
            fileClient: FileClient<AccountInfoWrapperDTO>,
            languageRepository: LanguageStore
        ) = AccountInfoLoader(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )
    }
}
