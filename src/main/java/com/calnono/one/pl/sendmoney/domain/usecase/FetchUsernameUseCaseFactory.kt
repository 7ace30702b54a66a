/*
 * Supplies FetchUsernameUseCase to Dagger from providers of a TransactionPort, held as
 * belsaFenRepository, and a DispatcherProvider. create stores them, and get resolves both on each
 * call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransactionPort

class FetchUsernameUseCaseFactory(
    private val belsaFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchUsernameUseCase> {
    override fun get(): FetchUsernameUseCase =
        newInstance(belsaFenRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            belsaFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchUsernameUseCaseFactory =
            FetchUsernameUseCaseFactory(belsaFenRepository, dispatcherProvider)

        // Accepts already-resolved dependencies, so a caller can build the use case directly, for
        // example in a test, without going through providers.
        @JvmStatic
        fun newInstance(
            belsaFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider
        ): FetchUsernameUseCase =
            FetchUsernameUseCase(belsaFenRepository, dispatcherProvider)
    }
}
