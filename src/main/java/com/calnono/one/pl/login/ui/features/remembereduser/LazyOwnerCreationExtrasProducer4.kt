package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras producer for `viewModels`, falling back to the owner's defaults or empty extras.
private class LazyOwnerCreationExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Empty is used only when no producer was passed and the owner lacks
     * HasDefaultViewModelProviderFactory; the owner resolves lazily.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
}
