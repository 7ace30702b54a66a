/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved only when this
 * is first invoked.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreProducer12(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
