/*
 * Supplies the segment configuration as a FileBackedDataSource, passing the asset, network and
 * file clients for SegmentConfigurationDTO to the base class and fixing the file location.
 */
package segments

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import datasource.FileBackedDataSource
import publicfiles.FileFetcher

/**
 * Segments configuration supplied via public file.
 */
@injection.config.AppScope
class SegmentsConfig(
    assetClient: AssetFileReader<SegmentConfigurationDTO>,
    netClient: FileFetcher<SegmentConfigurationDTO>,
    fileClient: FileClient<SegmentConfigurationDTO>,
) : FileBackedDataSource<SegmentConfigurationDTO>(
    assetClient, netClient, fileClient
) {
    /**
     * Both path parts are constant getters, so every instance refers to the same file.
     */
    override val pathSuffix: String
        get() = "segmentosDefV2.json"

    override val pathPrefix: String
        get() = "apps/SAN/"

    companion object
}
