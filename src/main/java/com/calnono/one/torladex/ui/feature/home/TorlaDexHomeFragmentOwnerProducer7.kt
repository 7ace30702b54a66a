/*
 * Forwards each call to the wrapped owner producer, running it again every time without caching.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class TorlaDexHomeFragmentOwnerProducer7(
    private val ownerProducer: () -> ViewModelStoreOwner
) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
