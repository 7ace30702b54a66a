/*
 * Supplies CreationExtras, preferring those from extrasProducer and otherwise falling back to the
 * lazily held owner's defaults.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LoginContainerFragmentViewModelsDefault29(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the fallback, and
        // the lazy owner is resolved only in that case.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // Fall back to the owner's default extras, or empty ones if it has none
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
