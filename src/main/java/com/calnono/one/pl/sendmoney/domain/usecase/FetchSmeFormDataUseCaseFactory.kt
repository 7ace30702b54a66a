/*
 * Supplies FetchSmeFormDataUseCase to Dagger, resolving an AccountListPort provider and a
 * DispatcherProvider provider on each get. It uses the same port type as the other Sme factories
 * here.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountListPort

class FetchSmeFormDataUseCaseFactory(
    private val pelbeDexRepository: Provider<AccountListPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchSmeFormDataUseCase> {
    override fun get(): FetchSmeFormDataUseCase =
        newInstance(pelbeDexRepository.get(), dispatcherProvider.get())

    companion object {
        // JvmStatic lets Java callers use create and newInstance as static methods on the factory
        // class instead of going through Companion.
        @JvmStatic
        fun create(
            pelbeDexRepository: Provider<AccountListPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchSmeFormDataUseCaseFactory =
            FetchSmeFormDataUseCaseFactory(pelbeDexRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            pelbeDexRepository: AccountListPort,
            dispatcherProvider: DispatcherProvider
        ): FetchSmeFormDataUseCase =
            FetchSmeFormDataUseCase(pelbeDexRepository, dispatcherProvider)
    }
}
