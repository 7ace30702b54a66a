/*
 * App-scoped repository for RendaTorWrapperDTO that hands an asset reader, a network fetcher and a
 * file client to FileBackedDataSource; its only own code is the two path values that the base
 * class declares.
 */
package rendator

import app.assets.AssetFileReader
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import datasource.FileBackedDataSource
import injection.config.AppScope
import publicfiles.FileFetcher
import app.storage3.FileClient

@AppScope
class RendaTorRepository(
    assetsClient: AssetFileReader<RendaTorWrapperDTO>,
    netClient: FileFetcher<RendaTorWrapperDTO>,
    fileClient: FileClient<RendaTorWrapperDTO>
) : FileBackedDataSource<RendaTorWrapperDTO>(assetsClient, netClient, fileClient) {

    override val pathSuffix = "frequent_emitters.json"
    override val pathPrefix = "apps/SAN/"

    companion object
}
