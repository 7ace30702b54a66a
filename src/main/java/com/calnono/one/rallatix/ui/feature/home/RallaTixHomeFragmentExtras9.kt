/*
 * Supplies the CreationExtras for building a view model: a result from the explicit producer wins,
 * and otherwise the extras come from the lazily held owner's defaults or are empty.
 */
package com.calnono.one.rallatix.ui.feature.home

import kotlin.Lazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
class RallaTixHomeFragmentExtras9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback runs when the producer is null or returns null, and only then is the owner
        // delegate read.
        var c = extrasProducer?.invoke()
        if (c != null) return c
        // Without explicit extras, use the owner's defaults or empty extras
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
