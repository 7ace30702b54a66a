/*
 * Sets up the file-backed data source for ribbon and what's-new content. It passes the asset,
 * network and file clients to the base class. The two overridden properties give the path prefix
 * and the JSON file name.
 */
package app.ribbon

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import datasource.FileBackedDataSource
import publicfiles.FileFetcher
import injection.config.AppScope
@AppScope
class RibbonAndWhatsNewDataSource(
    assetsClient: AssetFileReader<RibbonAndWhatsNewDTO>,
    netClient: FileFetcher<RibbonAndWhatsNewDTO>,
    fileClient: FileClient<RibbonAndWhatsNewDTO>,
) : FileBackedDataSource<RibbonAndWhatsNewDTO>(
    assetsClient = assetsClient,
    netClient = netClient,
    fileClient = fileClient
) {

    override val pathSuffix: String
        get() = "ribbon_and_whatsNew.json"

    override val pathPrefix: String
        get() = "apps/SAN/"
}
