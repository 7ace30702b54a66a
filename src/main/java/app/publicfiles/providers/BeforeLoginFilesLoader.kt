/*
 * Loads a list of PublicFile entries through NetworkDataSource using only asset and network
 * clients. Unlike the other loaders here, it has no file client and no locale handling.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import datasource.NetworkDataSource
import javax.inject.Inject
import publicfiles2.PublicFilesLocalDataSource
import publicfiles.FileFetcher
import publicfiles.mapping.PublicFile

class BeforeLoginFilesLoader @Inject constructor(
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    assetsClient: AssetFileReader<List<PublicFile>>,
    netClient: FileFetcher<List<PublicFile>>
) : NetworkDataSource<List<PublicFile>>(assetsClient, netClient) {
    /**
     * The base URL is read from the current environment on every call, so after an environment
     * switch the next call passes the new urlBase to load.
     */
    fun loadFromUrlBase() {
        load(publicFilesLocalDataSource.getCurrentEnvironment().urlBase)
    }

    override val pathSuffix get() = "beforelogin_oneapp.json"
    override val pathPrefix get() = ""

    companion object
}
