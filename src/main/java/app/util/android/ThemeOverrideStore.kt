/*
 * Holds an optional light status bar override, where null leaves the caller's own choice in force.
 */
package app.util.android

object ThemeOverrideStore {
    private var lightStatusOverride: Boolean? = null

    fun getLightStatusOverride(): Boolean? = lightStatusOverride
}
