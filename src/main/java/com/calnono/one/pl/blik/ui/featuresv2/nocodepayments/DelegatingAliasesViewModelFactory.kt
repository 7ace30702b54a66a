/*
 * Adapts AliasesViewModelDelegateFactory to the AliasesViewModel.Factory interface, so code that
 * asks for that interface gets a view model built from the given SavedStateHandle.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.lifecycle.SavedStateHandle

/**
 * Creates [AliasesViewModel] instances through [AliasesViewModelDelegateFactory].
 */
class DelegatingAliasesViewModelFactory(
    private val delegateFactory: AliasesViewModelDelegateFactory
) : AliasesViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): AliasesViewModel =
        delegateFactory.get(savedStateHandle)

    /**
     * The wrapper is built eagerly, and InstanceFactory hands back that same instance on every
     * get(), so all consumers share one factory.
     */
    companion object {
        /**
         * Wraps a new factory instance in a provider.
         */
        @JvmStatic
        fun createProvider(delegateFactory: AliasesViewModelDelegateFactory): dagger.internal.Provider<AliasesViewModel.Factory> =
            dagger.internal.InstanceFactory.create(DelegatingAliasesViewModelFactory(delegateFactory))
    }
}
