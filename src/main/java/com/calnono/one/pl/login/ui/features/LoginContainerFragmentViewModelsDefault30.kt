/*
 * Chooses a ViewModelProvider.Factory: the lazily held owner's default factory when it offers one,
 * otherwise the default factory of the given fragment.
 */
package com.calnono.one.pl.login.ui.features

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LoginContainerFragmentViewModelsDefault30(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use; an owner that does not implement
        // HasDefaultViewModelProviderFactory makes the cast below yield null, which sends control
        // to the fragment path.
        val owner = ownerDelegate.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (factory != null) {
            return factory
        }
        // Owner has no factory of its own, use the fragment's default one
        return thisViewModels.defaultViewModelProviderFactory
    }
}
