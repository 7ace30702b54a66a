package com.calnono.one.dalvonia.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore of fragment.requireActivity(). The lookup happens on each invoke, not when the
 * producer is built.
 */
internal class FragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
