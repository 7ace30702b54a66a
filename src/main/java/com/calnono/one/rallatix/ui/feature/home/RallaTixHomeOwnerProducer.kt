/*
 * Forwards each call to the wrapped owner producer, so that producer runs again on every
 * invocation rather than just once.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RallaTixHomeOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
