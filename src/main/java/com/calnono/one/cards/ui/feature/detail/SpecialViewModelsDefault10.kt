/*
 * Supplies the ViewModel factory. It resolves the lazily created store owner and returns that
 * owner's default factory. When the owner has no default factory, it falls back to the fragment's
 * own default factory.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class SpecialViewModelsDefault10(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, else the fragment's own.
        val _this = ownerDelegate.value
        // Owners that do not implement HasDefaultViewModelProviderFactory go straight to the
        // fragment's factory.
        if (_this is HasDefaultViewModelProviderFactory) {
            val defaultViewModelProviderFactory = _this.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
