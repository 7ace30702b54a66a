package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallback(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    /**
     * The store is looked up through the fragment's activity each time, so nothing is cached here.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
