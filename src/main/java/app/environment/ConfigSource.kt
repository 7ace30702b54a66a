/*
 * Contract for reading the environments state and for clearing it.
 */
package app.environment

import labels.EnvironmentsState

interface ConfigSource {
    fun getConfig(): EnvironmentsState
    fun clear()
}
