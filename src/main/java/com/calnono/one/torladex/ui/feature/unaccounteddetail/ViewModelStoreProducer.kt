/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the Lazy on first call.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
