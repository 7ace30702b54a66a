package com.calnono.one.torladex.ui.feature.configuration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Supplies the view model store of the lazily resolved owner. */
class ViewModelStoreFromOwner3(
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Reading value resolves the owner on first access; later calls reuse that same owner.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
