/*
 * Returns the host activity's view model store for activity-scoped view models. The fragment must
 * be attached.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
