/*
 * Returns the ViewModelStore of the lazily obtained owner.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProvider12(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first call forces the lazy owner, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore =
        owner.value.viewModelStore
}
