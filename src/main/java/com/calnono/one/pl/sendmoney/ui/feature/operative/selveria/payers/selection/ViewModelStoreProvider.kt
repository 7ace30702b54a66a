/*
 * Returns the hosting activity's ViewModelStore, so view models resolved with it are shared across
 * its fragments.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
