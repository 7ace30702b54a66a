/*
 * Supplies the hosting activity's view model store, looked up each time it is invoked.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsDefault1(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
