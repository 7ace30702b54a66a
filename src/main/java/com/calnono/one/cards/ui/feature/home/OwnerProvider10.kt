/*
 * Forwards to the wrapped owner producer, calling it anew on every invoke without caching its
 * result.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider10(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
