/*
 * Supplies the host activity's ViewModelStore, read fresh on each call.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
