/*
 * No-argument callback that forwards each invocation to the fragment's confirmProductsSelected.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class ConfirmProductsSelectedAction(
    private val fragment: TorlaDexConfigurationFragment
) : () -> Unit {
    override fun invoke() = fragment.confirmProductsSelected()
}
