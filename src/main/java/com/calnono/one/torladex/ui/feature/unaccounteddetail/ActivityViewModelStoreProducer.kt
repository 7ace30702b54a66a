/*
 * Gives the ViewModelStore of the fragment's host activity, so ViewModels kept there are scoped to
 * that activity.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
