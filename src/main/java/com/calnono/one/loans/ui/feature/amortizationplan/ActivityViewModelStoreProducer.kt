package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    /**
     * The store is read from fragment.requireActivity() on every invocation, not captured once.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
