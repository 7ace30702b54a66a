/*
 * Supplies the known public-files environments; index zero serves as the default.
 */
package publicfiles2

import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO

interface PublicFilesHostProvider {
    fun getPublicFilesEnvironments(): Array<PublicFilesEnvironmentDTO>
}
