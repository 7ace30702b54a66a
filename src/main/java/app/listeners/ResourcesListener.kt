/*
 * Callbacks fired once settings resources or text resources finish downloading.
 */
package app.listeners

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

interface ResourcesListener {

    fun onSettingsResourcesDownloaded(fastCustomizationConfig: FastCustomizationConfig?)

    fun onTextResourcesDownloaded()
}
