/*
 * Builds the extras for view model creation with a three-step fallback: a non-null result from
 * extrasProducer, then the default extras of an owner implementing
 * HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
class TransferAmountAndRecipientFragmentSpecialInlinedViewModelsDefault24(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    /**
     * The producer runs again on every invoke and nothing is cached here; the lazy owner is
     * touched only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras {
        val function0 = this.extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Without explicit extras, use the owner's defaults when it provides them.
        val viewModelOwner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = viewModelOwner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
