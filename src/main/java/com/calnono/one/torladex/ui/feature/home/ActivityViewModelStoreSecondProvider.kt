/*
 * Returns the host activity's ViewModelStore on each invocation.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreSecondProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Throws IllegalStateException via requireActivity if the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
