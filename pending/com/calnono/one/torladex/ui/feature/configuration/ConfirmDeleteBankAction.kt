/*
 * No-argument callback that runs the fragment's confirmDeleteBank when invoked.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class ConfirmDeleteBankAction(
    private val fragment: TorlaDexConfigurationFragment
) : () -> Unit {
    override fun invoke() = fragment.confirmDeleteBank()
}
