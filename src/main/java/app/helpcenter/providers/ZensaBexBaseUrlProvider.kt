/*
 * Supplies the services base address as the app-scoped identifier: each call first stores the
 * current environment's base URL in the config repository, then reads the config back and returns
 * its services base addresses.
 */
package app.helpcenter.providers

import injection.config.AppScope
import publicfiles2.PublicFilesLocalDataSource
import app.helpcenter3.IdentifierProvider
import com.squareup.anvil.annotations.ContributesBinding
import zensabex.ZensaBexConfigRepository
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class ZensaBexBaseUrlProvider @Inject constructor(
    private val zensaBexConfigRepository: ZensaBexConfigRepository,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
) : IdentifierProvider {

    override fun getIdentifier(): String {
        zensaBexConfigRepository.saveBaseUrl(publicFilesLocalDataSource.getCurrentEnvironment().urlBase)
        val config = zensaBexConfigRepository.getConfig()
        // Returns an empty string when the repository has no config.
        return config?.servicesBaseAddresses ?: ""
    }
}
