/*
 * Wraps an owner producer so that each call invokes it anew and returns whichever store owner it
 * yields.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
