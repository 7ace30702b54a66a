/*
 * Wraps providers of a TransactionPort and a DispatcherProvider so Dagger can obtain a
 * ConfirmIxteFenUseCase. create builds the factory once, and get delegates construction to
 * newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransactionPort

/**
 * Dagger Factory for ConfirmIxteFenUseCase that keeps providers, so the transaction port is
 * resolved lazily on each get().
 */
class ConfirmIxteFenUseCaseFactory(
    private val ixteFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmIxteFenUseCase> {
    /**
     * Builds a new use case on every call, because the factory holds no reference to earlier
     * results.
     */
    override fun get(): ConfirmIxteFenUseCase =
        newInstance(ixteFenRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            ixteFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmIxteFenUseCaseFactory =
            ConfirmIxteFenUseCaseFactory(ixteFenRepository, dispatcherProvider)

        // This is the only place the ConfirmIxteFenUseCase constructor is called, so a change to
        // that constructor's parameters must be made here and in get.
        @JvmStatic
        fun newInstance(
            ixteFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider
        ): ConfirmIxteFenUseCase =
            ConfirmIxteFenUseCase(ixteFenRepository, dispatcherProvider)
    }
}
