/*
 * Reads viewModelStore from the lazily resolved owner on each call, so the owner is created on
 * first use.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
