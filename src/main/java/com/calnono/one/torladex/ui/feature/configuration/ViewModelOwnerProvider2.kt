package com.calnono.one.torladex.ui.feature.configuration

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Supplies the view model owner from the given producer. */
class ViewModelOwnerProvider2(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * The producer is called again on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
