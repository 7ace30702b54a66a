/*
 * Casts whatever the producer returns to ViewModelStoreOwner. A null result or a result of any
 * other type throws at the cast.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
