/*
 * Names where the zensabex configuration file lives, leaving the asset, network and local-file
 * handling of the DTO to FileBackedDataSource.
 */
package zensabex

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import datasource.FileBackedDataSource
import injection.config.AppScope
import publicfiles.FileFetcher

@AppScope
class ZensaBexConfigSource(
    assetsClient: AssetFileReader<ZensaBexConfigDto>,
    netClient: FileFetcher<ZensaBexConfigDto>,
    fileClient: FileClient<ZensaBexConfigDto>
) : FileBackedDataSource<ZensaBexConfigDto>(
        assetsClient,
        netClient,
        fileClient
    ) {
    /**
     * These two overrides are the only thing that sets this source apart from its base class.
     */
    override val pathSuffix: String
        get() = "online_advisor.json"
    override val pathPrefix: String
        get() = "apps/SAN/online-advisor/"

    companion object
}
