/*
 * Forwards each call to the wrapped owner producer and returns whatever owner it yields, without
 * caching it.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class VelvoNiaFragmentSpecialInlinedViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
