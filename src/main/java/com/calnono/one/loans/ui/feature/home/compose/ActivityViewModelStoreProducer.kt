/*
 * Returns the hosting activity's ViewModelStore, so view models created through it are scoped to
 * the activity.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
