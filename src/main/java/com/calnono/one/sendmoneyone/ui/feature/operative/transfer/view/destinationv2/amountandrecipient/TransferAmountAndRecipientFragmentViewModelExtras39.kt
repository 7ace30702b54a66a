/*
 * Supplies the CreationExtras used when building a ViewModel, preferring a caller-given producer
 * over the lazily resolved owner's defaults.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentViewModelExtras39(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer's non-null result wins. Otherwise the owner's default extras are used if it
        // implements HasDefaultViewModelProviderFactory, and otherwise Empty; the lazy owner is
        // resolved only on those fallbacks.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
