/*
 * Supplies creation extras for a ViewModel, with extras from extrasProducer taking priority. Only
 * when that producer is absent or returns null is the lazy owner resolved and asked for its
 * defaults.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val invoke = extrasProducer?.invoke()
        if (invoke != null) {
            return invoke
        }
        // Without explicit extras, use the owner's defaults or empty extras.
        val _this = ownerDelegate.value
        return if (_this is HasDefaultViewModelProviderFactory) {
            _this.defaultViewModelCreationExtras
        }
        else {
            // Owners without a default factory get empty extras, never null.
            CreationExtras.Empty
        }
    }
}
