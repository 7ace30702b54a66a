/*
 * Zero-argument function forwarding to ownerProducer. Each invoke calls the producer again and
 * returns its ViewModelStoreOwner without caching it.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InlinedViewModelsDefault2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
