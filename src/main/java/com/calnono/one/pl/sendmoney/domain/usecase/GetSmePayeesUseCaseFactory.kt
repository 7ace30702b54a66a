/*
 * Dagger factory for GetSmePayeesUseCase. create only stores the AccountListPort and
 * DispatcherProvider providers; get() resolves both at call time and passes them to newInstance,
 * which constructs a new use case on every call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.port.AccountListPort
import javax.inject.Provider

class GetSmePayeesUseCaseFactory(
    private val pelbeDexRepository: Provider<AccountListPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSmePayeesUseCase> {
    override fun get(): GetSmePayeesUseCase {
        return newInstance(pelbeDexRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            pelbeDexRepository: Provider<AccountListPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetSmePayeesUseCaseFactory {
            return GetSmePayeesUseCaseFactory(
                pelbeDexRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(pelbeDexRepository: AccountListPort,
            dispatcherProvider: DispatcherProvider): GetSmePayeesUseCase {
            // Named arguments tie each value to its parameter by name, so reordering the use case
            // constructor leaves this call correct.
            return GetSmePayeesUseCase(pelbeDexRepository = pelbeDexRepository,
                dispatcherProvider = dispatcherProvider)
        }
    }
}
