/*
 * Supplies ValidateIbanOrCccUseCase objects, whose only dependency is a dispatcher source; get()
 * resolves the provider and hands the value to newInstance(), which runs the constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ValidateIbanOrCccUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateIbanOrCccUseCase> {
    override fun get(): ValidateIbanOrCccUseCase {
        // A fresh use case is built on every call; whether the dispatcher source is shared depends
        // on how its provider is bound.
        return newInstance(dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dispatcherProvider: Provider<DispatcherProvider>): ValidateIbanOrCccUseCaseFactory = ValidateIbanOrCccUseCaseFactory(dispatcherProvider)

        @JvmStatic
        fun newInstance(dispatcherProvider: DispatcherProvider): ValidateIbanOrCccUseCase = ValidateIbanOrCccUseCase(dispatcherProvider)
    }
}
