/*
 * Delegates to the given owner producer on every call, so the returned store owner is whatever it
 * currently yields.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault7(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
