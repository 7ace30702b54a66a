/*
 * Returns the view model store of a lazily resolved owner; the owner is resolved on the first
 * invoke and reused afterward.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsInlinedStoreProducer(
    val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
