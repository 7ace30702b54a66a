/*
 * Fetches the ViewModelStore from the lazily resolved owner; the owner is created on the first
 * call and reused afterwards.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
