/*
 * No-argument callback that calls the fragment's updateStatus each time it runs.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class UpdateStatusAction(
    private val fragment: TorlaDexConfigurationFragment
) : () -> Unit {
    override fun invoke() = fragment.updateStatus()
}
