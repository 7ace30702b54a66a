/*
 * Loads the accounts info file as AccountInfoWrapperDTO through FileBackedDataSource, using asset,
 * network and file clients. Anvil binds it as AccountInfoSource in AppScope in place of
 * AccountInfoSourceImpl.
 */
package app.publicfiles.providers

import app.accountinfo.AccountInfoSource
import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import javax.inject.Inject
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = AccountInfoSource::class,
    replaces = [AccountInfoSource.AccountInfoSourceImpl::class]
)
class AccountInfoLoader @Inject constructor(
    assetsClient: AssetFileReader<AccountInfoWrapperDTO>,
    netClient: FileFetcher<AccountInfoWrapperDTO>,
    fileClient: FileClient<AccountInfoWrapperDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<AccountInfoWrapperDTO>(assetsClient, netClient, fileClient), AccountInfoSource {

    override val pathSuffix get() = "accountsInfo.xml"
    override val pathPrefix get() = "apps/SAN/"

    /**
     * The locale tag is read and set on every call, before the parent lookup, so a language change
     * made after construction applies to the next get.
     */
    override fun get(): AccountInfoWrapperDTO? {
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
