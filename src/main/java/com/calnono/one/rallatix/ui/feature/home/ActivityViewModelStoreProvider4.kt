/*
 * Gives the activity's ViewModelStore rather than the fragment's; calling it before the fragment
 * is attached throws.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
