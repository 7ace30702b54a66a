/*
 * Supplies CreationExtras through three fallbacks: the caller's producer, then the owner's default
 * extras, then CreationExtras.Empty.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras
class CreationExtrasFromOwnerProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only if the producer is absent or yields null; an owner
        // without a default factory gives Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
