/*
 * Reads and changes the selected environment kept in the session, choosing from the list that the
 * environment source provides.
 */
package environment2

import injection.config.AppScope
import app.logging4.Logger2
import app.poland.session.PolandSessionState
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import environment.source.EnvironmentSource
import util.extensions.logTag

@AppScope
class EnvironmentManager(private val hosts: EnvironmentSource, private val session: PolandSessionState) {

    fun getSelectedEnvironment(): PolandEnvironmentDTO {
        return session.environment
    }

    fun getEnvironments(): List<PolandEnvironmentDTO> {
        return hosts.getEnvironments()
    }

    /**
     * If reading the session environment throws the domain IllegalStateException, the error is
     * logged and the first listed environment is stored. An empty list makes that index throw.
     */
    fun resetToDefault() {
        try {
            session.environment
        } catch (e: IllegalStateException) {
            Logger2.logAny(this@EnvironmentManager.logTag(), e)
            session.setEnvironment(hosts.getEnvironments()[0])
        }
    }

    /**
     * An unknown name, or the name already selected, leaves the session unchanged.
     */
    fun selectEnvironment(environmentName: String) {
        if (getSelectedEnvironment().name != environmentName) {
            hosts.getEnvironments().firstOrNull { it.name == environmentName }?.let {
                session.setEnvironment(it)
            }
        }
    }
}
