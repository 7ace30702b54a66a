/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are scoped to the
 * activity; requireActivity throws if the fragment is detached.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider1(private val fragment: Fragment) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore? {
        return fragment.requireActivity().viewModelStore
    }
}
