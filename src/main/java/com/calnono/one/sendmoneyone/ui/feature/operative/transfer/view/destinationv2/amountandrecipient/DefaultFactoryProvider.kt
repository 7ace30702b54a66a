/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models are built as the
 * activity would build them; needs an attached fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DefaultFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
