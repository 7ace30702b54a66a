/*
 * Supplies MyBusinessOnboardingAliasViewModel through Dagger's Factory contract: the instance
 * holds a Store provider, and get pulls a Store from it and hands it to newViewModel.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.alias

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.store.Store

@Suppress("unused")
class AliasViewModelProvider(
    private val sharedDataProvider: a_2<Store>
) : e_2<MyBusinessOnboardingAliasViewModel> {
    companion object {
        @JvmStatic
        fun create(sharedDataProvider: a_2<Store>): AliasViewModelProvider =
            AliasViewModelProvider(sharedDataProvider)

        @JvmStatic
        fun newViewModel(sharedData: Store): MyBusinessOnboardingAliasViewModel =
            MyBusinessOnboardingAliasViewModel(sharedData)
    }

    /**
     * Each call builds a new view model; whether the same Store comes back each time depends on
     * the provider.
     */
    override fun get(): MyBusinessOnboardingAliasViewModel =
        newViewModel(this.sharedDataProvider.get())
}
