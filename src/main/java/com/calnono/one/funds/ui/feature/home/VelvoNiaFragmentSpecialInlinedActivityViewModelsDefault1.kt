/*
 * Lazily yields the host activity's ViewModelStore, so view models resolved through it live at
 * activity scope.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VelvoNiaFragmentSpecialInlinedActivityViewModelsDefault1(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached to an activity when invoked.
        return fragment.requireActivity().viewModelStore
    }
}
