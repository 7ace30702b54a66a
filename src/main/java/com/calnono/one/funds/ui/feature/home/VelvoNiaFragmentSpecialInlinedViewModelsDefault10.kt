/*
 * Picks a view model factory. It uses the lazily resolved owner's default factory when that owner
 * supplies one, and otherwise the fragment's own default factory.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VelvoNiaFragmentSpecialInlinedViewModelsDefault10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy owner on first use; later calls reuse that same owner.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return (
            hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        )
    }
}
