/*
 * Returns the lazily resolved owner's ViewModelStore.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreFromLazyProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Reading owner.value initializes the Lazy here if nothing has read it before.
     */
    override fun invoke() = owner.value.viewModelStore
}
