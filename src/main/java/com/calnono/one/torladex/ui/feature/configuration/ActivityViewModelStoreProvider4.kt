/*
 * Zero-argument function returning the activity's store, so view models kept there outlive the
 * fragment.
 */
package com.calnono.one.torladex.ui.feature.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/** Supplies the hosting activity's view model store. */
class ActivityViewModelStoreProvider4(
    internal val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called before the fragment is attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
