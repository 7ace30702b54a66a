/*
 * Produces creation extras for a ViewModel. Explicit extras from extrasProducer win, and only a
 * missing producer or a null result causes the lazy owner to be resolved for its defaults.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault9(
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
            // An owner lacking a default factory yields empty extras, so the result is never null.
            CreationExtras.Empty
        }
    }
}
