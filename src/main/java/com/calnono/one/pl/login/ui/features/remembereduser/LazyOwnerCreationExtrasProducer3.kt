package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras producer for `viewModels`, falling back to the owner's defaults or empty extras.
private class LazyOwnerCreationExtrasProducer3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Fallback order is producer, owner defaults, Empty. When a producer is passed, the lazy owner
     * is never read here.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
