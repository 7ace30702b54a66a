/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the lazily resolved owner's
 * default factory when that owner offers one, and otherwise the fragment's own default factory.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FactoryProducer14(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here, so
        // the fragment fallback applies.
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
