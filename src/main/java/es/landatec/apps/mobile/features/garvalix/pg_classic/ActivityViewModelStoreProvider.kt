/*
 * Supplies the host activity's ViewModelStore, so view models are shared with the activity. The
 * call throws if the fragment is detached.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
