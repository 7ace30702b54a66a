/*
 * Returns the viewModelStore of the owner held by ownerDelegate. The first invoke initializes that
 * Lazy, and later calls reuse the same owner.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InlinedViewModelsDefault17(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
