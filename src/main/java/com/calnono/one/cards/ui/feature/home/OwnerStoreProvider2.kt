/*
 * Returns the view-model store of the lazily resolved owner; the first call forces the Lazy to
 * produce that owner.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreProvider2(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
