/*
 * Supplies the host activity's default ViewModel factory to the operative controller on each call.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
