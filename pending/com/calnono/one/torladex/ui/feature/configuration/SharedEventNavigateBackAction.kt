/*
 * Each invocation forwards straight to the fragment's closeModule, with no arguments.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class SharedEventNavigateBackAction(
    private val fragment: TorlaDexConfigurationFragment
) : () -> Unit {
    override fun invoke() = fragment.closeModule()
}
