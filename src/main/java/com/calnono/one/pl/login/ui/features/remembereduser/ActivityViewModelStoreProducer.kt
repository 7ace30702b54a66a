package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// ViewModelStore producer for `activityViewModels`, backed by the host activity.
private class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException while the fragment has no host activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
