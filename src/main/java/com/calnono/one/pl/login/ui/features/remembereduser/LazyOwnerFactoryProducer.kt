/*
 * Turns a lazily held store owner into the view-model factory, reading the owner only when a
 * factory is asked for.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Factory producer for `viewModels`, falling back to the fragment's default factory.
private class LazyOwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value runs the lazy initializer on first use; an owner lacking
     * HasDefaultViewModelProviderFactory fails the safe cast, giving null, so the fragment's own
     * factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
