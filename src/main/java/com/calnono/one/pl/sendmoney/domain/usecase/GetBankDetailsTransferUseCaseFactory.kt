/*
 * Supplies GetBankDetailsTransferUseCase to Dagger from providers of a ScaRepository and a
 * DispatcherProvider. Unlike the port-based factories beside it, its dependency is a repository
 * type. create stores the providers, and get resolves both on each call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.ScaRepository

class GetBankDetailsTransferUseCaseFactory(
        private val transferRepository: Provider<ScaRepository>,
        private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBankDetailsTransferUseCase> {
    override fun get(): GetBankDetailsTransferUseCase {
        return newInstance(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(transferRepository: Provider<ScaRepository>, dispatcherProvider: Provider<DispatcherProvider>):
                GetBankDetailsTransferUseCaseFactory = GetBankDetailsTransferUseCaseFactory(transferRepository, dispatcherProvider)

        /**
         * Builds the use case from resolved values. get goes through this method, so both paths
         * construct the use case the same way.
         */
        @JvmStatic
        fun newInstance(
            transferRepository: ScaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetBankDetailsTransferUseCase =
            GetBankDetailsTransferUseCase(transferRepository, dispatcherProvider)
    }
}
