/*
 * A saved user record. environmentName satisfies EnvironmentInfo, and the biometric and autologin
 * flags default to false.
 */
package app.usersession

import environment.EnvironmentInfo

data class PolandPersistedUser(
    val user: String,
    override val environmentName: String,
    val userAlias: String? = null,
    val contextName: String? = null,
    val isBiometricActive: Boolean = false,
    val isAutologinActive: Boolean = false
) : EnvironmentInfo {

}
