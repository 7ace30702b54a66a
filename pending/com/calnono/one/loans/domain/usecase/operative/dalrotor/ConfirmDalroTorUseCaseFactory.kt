package com.calnono.one.loans.domain.usecase.operative.dalrotor

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import sca.provider.ScaRequestProvider

class ConfirmDalroTorUseCaseFactory(
    private val repositoryProvider: L20.a_2<ScaRequestProvider>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : Factory<ConfirmDalroTorUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: L20.a_2<ScaRequestProvider>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): ConfirmDalroTorUseCaseFactory {
            return ConfirmDalroTorUseCaseFactory(repositoryProvider, dispatcherProvider)
        }

        /**
         * Builds the use case from dependencies the caller already holds, skipping the providers.
         */
        @JvmStatic
        fun newInstance(
            repository: ScaRequestProvider,
            dispatcherProvider: DispatcherProvider
        ): ConfirmDalroTorUseCase {
            return ConfirmDalroTorUseCase(repository, dispatcherProvider)
        }
    }

    /**
     * Resolves both providers on every call, so each get() builds a new use case and never reuses
     * an earlier one.
     */
    override fun get(): ConfirmDalroTorUseCase {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get())
    }
}
