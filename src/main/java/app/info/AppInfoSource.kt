/*
 * Network-backed source of AppInfoListDTO that combines an asset reader and a file fetcher, naming
 * its file through pathPrefix and pathSuffix.
 */
package app.info

import app.assets.AssetFileReader
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import datasource.NetworkDataSource
import injection.config.AppScope
import publicfiles.FileFetcher

@AppScope
class AppInfoSource(
    assetsClient: AssetFileReader<AppInfoListDTO>,
    netClient: FileFetcher<AppInfoListDTO>
) : NetworkDataSource<AppInfoListDTO>(
    assetsClient, netClient
) {
    companion object {}

    override val pathSuffix get() = "app_info.json"

    override val pathPrefix get() = "apps/newArq/android/"
}
