/*
 * App-scoped, file-backed source for the tricks JSON, built from asset, network and file clients.
 * It only supplies the fixed path prefix and file name that the base class uses.
 */
package app.tricks

import injection.config.AppScope
import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import datasource.FileBackedDataSource
import publicfiles.FileFetcher

@AppScope
class TricksCacheSource(
    assetsClient: AssetFileReader<TricksWrapperDTO>,
    netClient: FileFetcher<TricksWrapperDTO>,
    fileClient: FileClient<TricksWrapperDTO>
) : FileBackedDataSource<TricksWrapperDTO>(
    assetsClient = assetsClient,
    netClient = netClient,
    fileClient = fileClient
) {
    override val pathPrefix: String
        get() = "apps/SAN/"

    override val pathSuffix: String
        get() = "tricks.json"
}
