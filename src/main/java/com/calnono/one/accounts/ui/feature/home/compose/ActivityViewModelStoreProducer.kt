/*
 * Returns the hosting activity's view model store, scoping view models to the activity instead of
 * the fragment.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
        private val fragment: Fragment,
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
