/*
 * Singleton file-backed data source for the merchants DTO. It is built from asset, network and
 * file clients, and its file location comes from a fixed path prefix and suffix.
 */
package app.merchants

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import datasource.FileBackedDataSource
import javax.inject.Singleton as SingleInstance
import publicfiles.FileFetcher

@SingleInstance
class MerchantsConfig(
    assetsClient: AssetFileReader<MerchantsWrapperDTO>,
    netClient: FileFetcher<MerchantsWrapperDTO>,
    fileClient: FileClient<MerchantsWrapperDTO>
) :
    FileBackedDataSource<MerchantsWrapperDTO>(
        assetsClient,
        netClient,
        fileClient
    ) {

    override val pathSuffix: String get() {
        return "merchant.json"
    }

    override val pathPrefix: String get() {
        return "apps/SAN/"
    }

    companion object
}
