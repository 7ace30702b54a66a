/*
 * Dagger factory that builds PreConfirmDalroTorUseCase. The static create only stores the two
 * providers, and nothing is resolved until get is called. get then fetches a ScaRequestProvider
 * and a DispatcherProvider and hands them to newInstance. Code that already holds both values can
 * call newInstance directly.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import sca.provider.ScaRequestProvider

class PreConfirmDalroTorUseCaseFactory(
    private val repositoryProvider: javax.inject.Provider<ScaRequestProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : Factory<PreConfirmDalroTorUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: javax.inject.Provider<ScaRequestProvider>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): PreConfirmDalroTorUseCaseFactory {
            return PreConfirmDalroTorUseCaseFactory(
                repositoryProvider,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            repository: ScaRequestProvider,
            dispatcherProvider: DispatcherProvider
        ): PreConfirmDalroTorUseCase {
            return PreConfirmDalroTorUseCase(repository, dispatcherProvider)
        }
    }

    override fun get(): PreConfirmDalroTorUseCase {
        // The providers are read on every call, so repeated get calls build separate use case
        // instances.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }
}
