package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.fragment.app.Fragment

/**
 * Returns the host activity's view-model store. requireActivity throws when the fragment is not
 * attached.
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
