/*
 * Builds GetBankDetailsTransferUseCase for dependency injection. get() takes the current
 * ScaRepository and DispatcherProvider from their providers and passes them to newInstance, so
 * every call returns a new use case.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.transfer.repository.ScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBankDetailsTransferUseCaseFactory(
    private val transferRepository: Provider<ScaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBankDetailsTransferUseCase> {
    /**
     * Providers are read when get() is called, not when the factory is built, so each use case
     * receives whatever the providers hand out at that moment.
     */
    override fun get(): GetBankDetailsTransferUseCase =
        newInstance(transferRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(transferRepository: Provider<ScaRepository>, dispatcherProvider: Provider<DispatcherProvider>): GetBankDetailsTransferUseCaseFactory = GetBankDetailsTransferUseCaseFactory(transferRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(transferRepository: ScaRepository, dispatcherProvider: DispatcherProvider): GetBankDetailsTransferUseCase = GetBankDetailsTransferUseCase(transferRepository, dispatcherProvider)
    }
}
