/*
 * Loads GarraTraOptionWrapperDTO through FileBackedDataSource, using the assets, network and file
 * clients and a fixed path prefix and suffix. Before each read, get sets the language prefix from
 * LanguageStore's current locale tag.
 */
package webview.operative

import app.assets.AssetFileReader
import injection.config.AppScope
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import datasource.FileBackedDataSource
import publicfiles.FileFetcher

/**
 * Data source to receive the operative web options.
 */
@AppScope
class GarraTraOptionsSource(
    assetsClient: AssetFileReader<GarraTraOptionWrapperDTO>,
    netClient: FileFetcher<GarraTraOptionWrapperDTO>,
    fileClient: FileClient<GarraTraOptionWrapperDTO>,
    private val languageRepository: LanguageStore,
) : FileBackedDataSource<GarraTraOptionWrapperDTO>(
    assetsClient,
    netClient,
    fileClient
) {

    /**
     * Together with pathPrefix, this names the file that the base class reads.
     */
    override val pathSuffix = "operative_web_optionsV3.json"
    override val pathPrefix = "apps/SAN/"

    override fun get(): GarraTraOptionWrapperDTO? {
        // This runs on every call before super.get(), so a locale change takes effect on the next
        // read.
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
