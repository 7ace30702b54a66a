/*
 * Returns the ViewModelStore of a lazily resolved owner as a no-argument function value.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsStoreProducer8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * The first call forces the Lazy, and later calls read the store of that same owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
