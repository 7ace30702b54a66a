/*
 * Single-method callback interface whose implementers receive onSettingsDownloaded with no
 * arguments.
 */
package app.debug.injection

interface SettingsDownloadedListener {
    fun onSettingsDownloaded()
}
