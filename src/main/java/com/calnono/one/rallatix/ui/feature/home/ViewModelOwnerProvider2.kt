/*
 * Calls ownerProducer afresh on every invoke and returns its owner without caching it.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
