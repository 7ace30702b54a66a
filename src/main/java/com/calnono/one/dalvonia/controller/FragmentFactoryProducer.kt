package com.calnono.one.dalvonia.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default factory of fragment.requireActivity(). The lookup happens on each invoke, not at
 * construction.
 */
class FragmentFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
