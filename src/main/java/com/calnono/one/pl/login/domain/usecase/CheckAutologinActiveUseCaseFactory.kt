/*
 * Supplies CheckAutologinActiveUseCase objects for dependency injection from an OptInState
 * provider and a dispatcher provider. create() and the constructor only keep the providers, and
 * get() resolves both and builds the use case.
 */
package com.calnono.one.pl.login.domain.usecase

import app.customerform.OptInState
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class CheckAutologinActiveUseCaseFactory(
    private val repositoryProvider: a_2<OptInState>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<CheckAutologinActiveUseCase> {
    /**
     * The OptInState value becomes the use case's repository argument, and a new use case is built
     * on every call.
     */
    override fun get(): CheckAutologinActiveUseCase {
        return newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<OptInState>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): CheckAutologinActiveUseCaseFactory {
            return CheckAutologinActiveUseCaseFactory(repositoryProvider, dispatcherProviderProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OptInState,
            dispatcherProvider: DispatcherProvider
        ): CheckAutologinActiveUseCase {
            return CheckAutologinActiveUseCase(repository, dispatcherProvider)
        }
    }
}
