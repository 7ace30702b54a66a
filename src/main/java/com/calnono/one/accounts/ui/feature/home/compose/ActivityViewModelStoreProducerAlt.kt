/*
 * Hands out the activity's view model store; requireActivity throws if the fragment has no
 * attached activity.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducerAlt(
        private val fragment: Fragment,
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
