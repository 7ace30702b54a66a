/*
 * Loads the loading tips file as LoadingTipsWrapperDTO through FileBackedDataSource, using asset,
 * network and file clients. Anvil binds it as LoadingTipsProvider in AppScope in place of
 * LoadingTipsProviderImpl.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import javax.inject.Inject
import loadingtips.LoadingTipsProvider
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = LoadingTipsProvider::class,
    replaces = [LoadingTipsProvider.LoadingTipsProviderImpl::class]
)
class LoadingTipsLoader @Inject constructor(
    assetsClient: AssetFileReader<LoadingTipsWrapperDTO>,
    netClient: FileFetcher<LoadingTipsWrapperDTO>,
    fileClient: FileClient<LoadingTipsWrapperDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<LoadingTipsWrapperDTO>(assetsClient, netClient, fileClient), LoadingTipsProvider {

    override val pathSuffix get() = "loadingTips.json"
    override val pathPrefix get() = "apps/SAN/"

    /**
     * The locale tag is re-read and set on every call, before the parent lookup, so the next get
     * follows a language change made after construction.
     */
    override fun get(): LoadingTipsWrapperDTO? {
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
