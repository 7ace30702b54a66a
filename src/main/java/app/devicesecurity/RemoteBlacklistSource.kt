/*
 * Loads the apps blacklist through FileBackedDataSource's asset, network and file clients and
 * keeps the package list in memory after the first non-null read. It is bound as the app-scoped
 * BlacklistedPackagesSource, so its users share this one cache.
 */
package app.devicesecurity

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import com.calnono.one.pl.data.feature.security.dto.BlacklistedPackageDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import publicfiles2.PublicFilesLocalDataSource
import publicfiles.FileFetcher

@ContributesBinding(
    scope = AppScope::class,
    boundType = BlacklistedPackagesSource::class
)
@AppScope
class RemoteBlacklistSource(
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    assetsClient: AssetFileReader<AppsBlacklistDTO>,
    netClient: FileFetcher<AppsBlacklistDTO>,
    fileClient: FileClient<AppsBlacklistDTO>
) : FileBackedDataSource<AppsBlacklistDTO>(assetsClient, netClient, fileClient),
    BlacklistedPackagesSource {

    private var blacklistedPackagesList: List<BlacklistedPackageDTO>? = null

    // A missing list is not cached, so the next read loads it again
    override val blacklistedPackages: List<BlacklistedPackageDTO>
        get() = blacklistedPackagesList ?: run {
            // Loads for the current environment's base URL, then reads the loaded DTO through the
            // base class's get().
            load(publicFilesLocalDataSource.getCurrentEnvironment().urlBase)
            get()?.blacklistedPackages.also {
                blacklistedPackagesList = it
            }.orEmpty()
        }

    /**
     * The next read of blacklistedPackages loads the file again.
     */
    override fun clearCache() {
        blacklistedPackagesList = null
    }

    override val pathSuffix: String
        get() = "blacklist.json"

    override val pathPrefix: String
        get() = ROOT_PATH

    companion object {
        /**
         * Same literal as AppsPathProvider's path.
         */
        private const val ROOT_PATH = "apps/SAN/"
    }
}
