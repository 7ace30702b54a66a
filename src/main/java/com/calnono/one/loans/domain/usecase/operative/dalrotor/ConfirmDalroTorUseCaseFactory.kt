/*
 * Dagger factory that builds ConfirmDalroTorUseCase from two injected providers. create only wraps
 * the providers in a factory, and newInstance builds the use case from values that are already
 * resolved. get joins the two by resolving both providers and passing the results to newInstance.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import sca.provider.ScaRequestProvider

class ConfirmDalroTorUseCaseFactory(
    private val repositoryProvider: javax.inject.Provider<ScaRequestProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : Factory<ConfirmDalroTorUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: javax.inject.Provider<ScaRequestProvider>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): ConfirmDalroTorUseCaseFactory {
            return ConfirmDalroTorUseCaseFactory(repositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: ScaRequestProvider,
            dispatcherProvider: DispatcherProvider
        ): ConfirmDalroTorUseCase {
            return ConfirmDalroTorUseCase(repository, dispatcherProvider)
        }
    }

    override fun get(): ConfirmDalroTorUseCase {
        // Each get call resolves the providers again and returns a new use case instance.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }
}
