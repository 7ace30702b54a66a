/*
 * Enable, disable and reset controls, plus a nullable current environment.
 */
package environment

interface EnvironmentSwitcher {
    val environment: EnvironmentInfo?
    val isEnabled: Boolean
    val isActive: Boolean
    fun enable()
    fun disable()
    fun reset()
}
