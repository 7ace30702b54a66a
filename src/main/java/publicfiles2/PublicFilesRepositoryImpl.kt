/*
 * Exposes the current public-files environment as the app's ConfigSource, mapped to the domain
 * EnvironmentsState.
 */
package publicfiles2

import injection.config.AppScope
import app.environment.ConfigSource
import com.calnono.one.data.feature.publicfiles.dto.mapper.toDomain
import com.squareup.anvil.annotations.ContributesBinding
import labels.EnvironmentsState

@AppScope
@ContributesBinding(AppScope::class)
class PublicFilesRepositoryImpl(
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource
): ConfigSource {
    /**
     * Mapped anew on each call, so it follows the latest saved environment.
     */
    override fun getConfig(): EnvironmentsState =
        publicFilesLocalDataSource.getCurrentEnvironment().toDomain()

    /**
     * Writes the current environment back rather than deleting it, so a fallback default becomes
     * the persisted one. Synchronized on this instance.
     */
    @Synchronized
    override fun clear() {
        with(publicFilesLocalDataSource) {
            saveEnvironment(getCurrentEnvironment())
        }
    }
}
