/*
 * When invoked, returns the host activity's default ViewModelProvider factory; `requireActivity`
 * throws if the fragment is not attached at that moment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
