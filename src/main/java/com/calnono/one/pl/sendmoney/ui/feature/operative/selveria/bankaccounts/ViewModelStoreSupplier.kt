/*
 * When invoked, returns the host activity's ViewModelStore, so view models obtained through it are
 * scoped to that activity.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
