/*
 * Function object returning the hosting activity's view model store; requireActivity throws if the
 * fragment is not attached when it is called.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's [ViewModelStore].
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
