/*
 * Produces CreationExtras for view model creation and uses caller-supplied extras when
 * extrasProducer is present.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UnregisteredLoginFragmentViewModelsDefault18(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Without extrasProducer, it takes the owner's default extras when the owner implements
     * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: ownerDelegate.value.run {
        if (this is HasDefaultViewModelProviderFactory)
            this.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
