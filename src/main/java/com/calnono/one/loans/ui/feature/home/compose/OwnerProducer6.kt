/*
 * Turns an untyped producer into one returning a ViewModelStoreOwner. A null result or one of
 * another type throws.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducer6(private val ownerProducer: () -> Any?) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
