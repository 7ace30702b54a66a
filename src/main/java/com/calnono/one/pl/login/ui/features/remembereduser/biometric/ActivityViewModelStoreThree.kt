/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity; requireActivity
 * throws if the fragment is unattached.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreThree(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
