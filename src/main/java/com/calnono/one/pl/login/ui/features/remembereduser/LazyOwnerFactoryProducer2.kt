/*
 * Supplies a view-model factory from a lazily held store owner, which is read only when the
 * factory is requested.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Factory producer for `viewModels`, falling back to the fragment's default factory.
private class LazyOwnerFactoryProducer2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The first call triggers the lazy owner's initializer; when that owner does not implement
     * HasDefaultViewModelProviderFactory, the as? cast yields null and the fragment's factory is
     * returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
