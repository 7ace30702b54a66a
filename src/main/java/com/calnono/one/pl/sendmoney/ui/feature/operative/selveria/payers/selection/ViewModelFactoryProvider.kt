/*
 * Returns the hosting activity's default ViewModel factory on demand, for view models resolved in
 * activity scope.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
