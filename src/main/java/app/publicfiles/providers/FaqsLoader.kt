/*
 * Loads the FAQ file as FaqsWrapperDTO through FileBackedDataSource, using asset, network and file
 * clients. Anvil binds it as FaqsSource in AppScope in place of FaqsSourceImpl.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.faqs.FaqsSource
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import javax.inject.Inject
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = FaqsSource::class,
    replaces = [FaqsSource.FaqsSourceImpl::class]
)
class FaqsLoader @Inject constructor(
    assetsClient: AssetFileReader<FaqsWrapperDTO>,
    netClient: FileFetcher<FaqsWrapperDTO>,
    fileClient: FileClient<FaqsWrapperDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<FaqsWrapperDTO>(assetsClient, netClient, fileClient), FaqsSource {

    override val pathSuffix get() = "faqs.json"
    override val pathPrefix get() = "apps/SAN/"

    /**
     * The current locale tag is set on each call before delegating, so the language in use at call
     * time is applied.
     */
    override fun get(): FaqsWrapperDTO? {
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
