/*
 * Contract for choosing an environment by name, reading the current and listed environments, and
 * resetting the choice.
 */
package app.environment

import labels.CodedLabel

interface EnvironmentManager {
    fun setEnvironment(environmentName: String)
    fun getCurrentEnvironment(): CodedLabel
    fun getEnvironments(): List<CodedLabel>
    fun reset()
}
