/*
 * Dagger-style factory that builds ConfirmAliasRegistrationUseCase from injected providers. create
 * wraps the two providers in a factory instance. get resolves them and delegates to newInstance,
 * which calls the constructor directly with dependencies that are already resolved.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import dagger.internal.Factory
import app.sca2.ScaScenarioSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ConfirmAliasRegistrationUseCaseFactory(
    private val blikContactlessAliasRepository: Provider<ScaScenarioSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmAliasRegistrationUseCase> {

    /**
     * Calls get on both providers every time, so each call builds a new use case from whatever the
     * providers currently supply.
     */
    override fun get(): ConfirmAliasRegistrationUseCase {
        return newInstance(blikContactlessAliasRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create and newInstance as static methods.
         */
        @JvmStatic
        fun create(
            blikContactlessAliasRepository: Provider<ScaScenarioSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmAliasRegistrationUseCaseFactory {
            return ConfirmAliasRegistrationUseCaseFactory(blikContactlessAliasRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            blikContactlessAliasRepository: ScaScenarioSource,
            dispatcherProvider: DispatcherProvider
        ): ConfirmAliasRegistrationUseCase {
            return ConfirmAliasRegistrationUseCase(blikContactlessAliasRepository, dispatcherProvider)
        }
    }
}
