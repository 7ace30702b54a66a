/*
 * Supplies FetchZusFormDataUseCase to Dagger. On each get it resolves a TransactionPort provider
 * and a DispatcherProvider provider and hands both to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransactionPort

class FetchZusFormDataUseCaseFactory(
    private val ixteFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchZusFormDataUseCase> {
    override fun get(): FetchZusFormDataUseCase =
        newInstance(ixteFenRepository.get(), dispatcherProvider.get())

    companion object {
        // Holds the providers without calling them. Resolution waits until get, so creating the
        // factory triggers no provider work.
        @JvmStatic
        fun create(
            ixteFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchZusFormDataUseCaseFactory =
            FetchZusFormDataUseCaseFactory(ixteFenRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            ixteFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider
        ): FetchZusFormDataUseCase =
            FetchZusFormDataUseCase(ixteFenRepository, dispatcherProvider)
    }
}
