/*
 * Supplies the host activity's ViewModelStore, so ViewModels created from it are scoped to the
 * activity.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
