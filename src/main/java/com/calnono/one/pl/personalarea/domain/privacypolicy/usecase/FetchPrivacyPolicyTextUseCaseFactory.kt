/*
 * Builds FetchPrivacyPolicyTextUseCase instances for Dagger: the factory holds two providers, and
 * each get call resolves them and passes the results to newInstance.
 */
package com.calnono.one.pl.personalarea.domain.privacypolicy.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import text.TextProvider

class FetchPrivacyPolicyTextUseCaseFactory(
    private val privacyPolicyRepository: Provider<TextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchPrivacyPolicyTextUseCase> {
    /**
     * Calls get on both providers on every invocation, so whether the same repository instance
     * comes back depends on how those providers are bound.
     */
    override fun get(): FetchPrivacyPolicyTextUseCase {
        return newInstance(
            privacyPolicyRepository.get(), dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            privacyPolicyRepository: Provider<TextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchPrivacyPolicyTextUseCaseFactory(privacyPolicyRepository, dispatcherProvider)

        /**
         * Builds the use case from ready instances without going through providers.
         */
        @JvmStatic
        fun newInstance(
            privacyPolicyRepository: TextProvider,
            dispatcherProvider: DispatcherProvider
        ) = FetchPrivacyPolicyTextUseCase(privacyPolicyRepository,  dispatcherProvider)
    }
}
