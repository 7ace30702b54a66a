/*
 * Supplies LordaTixWrapperDTO from a file-backed source that combines bundled assets, network
 * fetching and local file storage, all handed to the base class. The subclass only fixes where the
 * file lives through pathPrefix and pathSuffix.
 */
package lordatix.repository

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import datasource.FileBackedDataSource
import injection.config.AppScope
import javax.inject.Inject
import publicfiles.FileFetcher

@AppScope
class LordaTixRepository @Inject constructor(
    assetsClient: AssetFileReader<LordaTixWrapperDTO>,
    netClient: FileFetcher<LordaTixWrapperDTO>,
    fileClient: FileClient<LordaTixWrapperDTO>
) : FileBackedDataSource<LordaTixWrapperDTO>(
    assetsClient,
    netClient,
    fileClient
) {

    // File name only; the folder comes from pathPrefix.
    override val pathSuffix = "contextual_helpV2.json"

    override val pathPrefix = "apps/SAN/contextual_help/"

    companion object {
    }
}
