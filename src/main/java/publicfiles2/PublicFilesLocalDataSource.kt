/*
 * Holds the selected public-files environment in the cache store and the list of known
 * environments from the host provider. getCurrentEnvironment is what the updater and the
 * repository read; saveEnvironment is how a choice is kept. An empty environment array makes the
 * fallback lookup throw an ArrayIndexOutOfBoundsException.
 */
package publicfiles2

import injection.config.AppScope
import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO

@AppScope
class PublicFilesLocalDataSource(
    private val dataRepository: CacheStore,
    private val publicFilesHostProvider: PublicFilesHostProvider
) {
    // Falls back to the first known environment when none has been stored
    fun getCurrentEnvironment(): PublicFilesEnvironmentDTO =
        dataRepository.get(PublicFilesEnvironmentDTO::class.java) ?: publicFilesHostProvider.getPublicFilesEnvironments()[0]

    /**
     * Returns the host provider's array as given, with no cached selection applied.
     */
    fun getEnvironments() = publicFilesHostProvider.getPublicFilesEnvironments()

    /**
     * Stores under the default key with a VersionCache and the PERSISTENT policy;
     * getCurrentEnvironment reads it back by the same DTO class.
     */
    fun saveEnvironment(publicFilesEnvironmentDTO: PublicFilesEnvironmentDTO) {
        dataRepository.putWithDefaultKey(publicFilesEnvironmentDTO, VersionCache(),StoragePolicy.PERSISTENT)
    }
}
