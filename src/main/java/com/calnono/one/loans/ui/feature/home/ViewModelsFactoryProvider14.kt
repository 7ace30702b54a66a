/*
 * Picks the ViewModel factory from the lazily obtained owner when it offers a default factory, and
 * falls back to the fragment's own default factory otherwise.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProvider14(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the lazy owner on the first call, and later calls reuse the
        // same owner.
        val ownerVal = owner.value
        // An owner that is only a ViewModelStoreOwner has no default factory, so the fragment's
        // factory is used.
        return if (ownerVal is HasDefaultViewModelProviderFactory)
            ownerVal.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
