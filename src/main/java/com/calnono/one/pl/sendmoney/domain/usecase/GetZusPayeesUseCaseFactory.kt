/*
 * Internal Dagger factory for GetZusPayeesUseCase, wired from a TransactionPort provider and a
 * DispatcherProvider provider. Nothing is resolved in create; each get() reads both providers and
 * builds a fresh use case through newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.TransactionPort
import javax.inject.Provider

internal class GetZusPayeesUseCaseFactory(
    private val ixteFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetZusPayeesUseCase> {
    override fun get(): GetZusPayeesUseCase {
        // The port is resolved before the dispatcher, since Kotlin evaluates arguments left to
        // right; each call to get() repeats both lookups.
        return newInstance(ixteFenRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            ixteFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetZusPayeesUseCaseFactory {
            return GetZusPayeesUseCaseFactory(
                ixteFenRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(ixteFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider): GetZusPayeesUseCase {
            return GetZusPayeesUseCase(ixteFenRepository = ixteFenRepository,
                dispatcherProvider = dispatcherProvider)
        }
    }
}
