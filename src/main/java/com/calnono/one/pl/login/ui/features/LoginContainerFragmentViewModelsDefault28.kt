/*
 * Returns the ViewModelStore of the lazily held owner; the first call resolves ownerDelegate, and
 * later calls reuse that same owner.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoginContainerFragmentViewModelsDefault28(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
