/*
 * No-argument callback that closes the module through the fragment's closeModule.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class SharedErrorNavigateBackAction(
    private val fragment: TorlaDexConfigurationFragment
) : () -> Unit {
    override fun invoke() = fragment.closeModule()
}
