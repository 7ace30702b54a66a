package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// ViewModelStore producer for `activityViewModels`, backed by the host activity.
private class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * The store is looked up on each call; requireActivity throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
