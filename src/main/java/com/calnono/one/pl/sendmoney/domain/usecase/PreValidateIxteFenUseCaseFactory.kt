/*
 * Internal Dagger factory for PreValidateIxteFenUseCase. create only captures the TransactionPort
 * and DispatcherProvider providers; get() resolves both on every call and passes them to
 * newInstance, so each call yields a separate use case instance, while whether the port and
 * dispatcher themselves are shared depends on the providers.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.TransactionPort
import javax.inject.Provider

/**
 * Builds PreValidateIxteFenUseCase over the same TransactionPort type that
 * GetZusPayeesUseCaseFactory takes.
 */
internal class PreValidateIxteFenUseCaseFactory(
    private val ixteFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PreValidateIxteFenUseCase> {
    override fun get(): PreValidateIxteFenUseCase {
        return newInstance(ixteFenRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            ixteFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PreValidateIxteFenUseCaseFactory {
            return PreValidateIxteFenUseCaseFactory(
                ixteFenRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(ixteFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider): PreValidateIxteFenUseCase {
            // Arguments are bound by name, so parameter order in the use case constructor does not
            // affect this call.
            return PreValidateIxteFenUseCase(ixteFenRepository = ixteFenRepository,
                dispatcherProvider = dispatcherProvider)
        }
    }
}
