/*
 * Supplies SetUpTransferUseCase objects to the injection graph: create() stores the two providers,
 * and each get() resolves them and passes the results to newInstance(), which runs the
 * constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider
import dagger.internal.Factory
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SetUpTransferUseCaseFactory(
    private val transferRepository: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUpTransferUseCase> {
    override fun get(): SetUpTransferUseCase {
        // Both providers are queried again on every call and a new use case is built each time, so
        // this factory itself caches nothing.
        return newInstance(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(transferRepository: Provider<GartaZaRepository>, dispatcherProvider: Provider<DispatcherProvider>): SetUpTransferUseCaseFactory = SetUpTransferUseCaseFactory(transferRepository,
                dispatcherProvider)

        @JvmStatic
        fun newInstance(transferRepository: GartaZaRepository, dispatcherProvider: DispatcherProvider): SetUpTransferUseCase = SetUpTransferUseCase(transferRepository,
                dispatcherProvider)
    }
}
