package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides creation extras for view model.
 *
 * @property extrasProducer A lambda function representing the extras producer.
 * @property ownerDelegate A delegate representing the view model store owner.
 */
class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                             private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> CreationExtras {
    /**
     * Invokes the provider.
     *
     * @return The creation extras.
     */
    override fun invoke(): CreationExtras {
        // An explicit producer always takes priority; the lazy owner is only resolved when no
        // producer was given.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory fall back to empty extras instead of failing.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
