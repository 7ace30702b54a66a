/*
 * Supplies the host activity's ViewModelStore, so the controller's view models outlive this
 * fragment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
