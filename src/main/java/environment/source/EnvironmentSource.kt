/*
 * Contract for any source that supplies the list of environment DTOs.
 */
package environment.source

import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO

interface EnvironmentSource {
    fun getEnvironments(): List<PolandEnvironmentDTO>
}
