/*
 * Creates PrivacyPolicyViewModel for the dependency graph from two providers. create only stores
 * the providers. get resolves both providers on each call and hands the results to
 * provideViewModel, which calls the constructor. As a result, every get call returns a new view
 * model.
 */
package com.calnono.one.pl.personalarea.ui.feature.privacyPolicy

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.privacypolicy.usecase.FetchPrivacyPolicyTextUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for PrivacyPolicyViewModel
 */
@Suppress("KotlinNullnessAnnotation", "detekt")
class PrivacyPolicyViewModelFactory(
    private val fetchPrivacyPolicyTextUseCaseProvider: Provider<FetchPrivacyPolicyTextUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<PrivacyPolicyViewModel> {
    /**
     * Resolves the use case provider before the delegate provider, following argument order. If
     * either provider throws, no view model is built.
     */
    override fun get() = provideViewModel(
        fetchPrivacyPolicyTextUseCase = fetchPrivacyPolicyTextUseCaseProvider.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get()
    )

    /**
     * Factory for PrivacyPolicyViewModel
     */
    companion object {
        // Does the same as calling the constructor. @JvmStatic exposes it as a static method for
        // Java callers.
        @JvmStatic
        fun create(
            fetchPrivacyPolicyTextUseCaseProvider: Provider<FetchPrivacyPolicyTextUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ) = PrivacyPolicyViewModelFactory(fetchPrivacyPolicyTextUseCaseProvider, safeFlowUseCaseDelegateProvider)

        // Takes already resolved dependencies, so it can build a view model without any providers.
        @JvmStatic
        fun provideViewModel(
            fetchPrivacyPolicyTextUseCase: FetchPrivacyPolicyTextUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = PrivacyPolicyViewModel(fetchPrivacyPolicyTextUseCase, safeFlowUseCaseDelegate)
    }
}
