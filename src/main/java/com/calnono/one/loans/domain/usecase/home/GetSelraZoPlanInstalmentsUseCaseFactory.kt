/*
 * Dagger factory for GetSelraZoPlanInstalmentsUseCase, built from a LoansRepository and a
 * DispatcherProvider. get() resolves both Providers on every call and delegates to newInstance, so
 * each call returns a newly constructed use case. create wraps the two Providers in a new factory
 * without resolving them.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import loans2.LoansRepository
import javax.inject.Provider

public class GetSelraZoPlanInstalmentsUseCaseFactory(private
        val loansRepository: Provider<LoansRepository>, private
        val dispatcherProvider: Provider<DispatcherProvider>) :
        Factory<GetSelraZoPlanInstalmentsUseCase> {
    public override fun get(): GetSelraZoPlanInstalmentsUseCase {
        return newInstance(loansRepository.get(), dispatcherProvider.get())
    }

    public companion object {
        /**
         * Arguments are passed by position, repository first, matching the constructor's parameter
         * order.
         */
        @JvmStatic
        public fun newInstance(loansRepository: LoansRepository,
                dispatcherProvider: DispatcherProvider): GetSelraZoPlanInstalmentsUseCase
                = GetSelraZoPlanInstalmentsUseCase(loansRepository, dispatcherProvider)

        @JvmStatic
        public fun create(loansRepository: Provider<LoansRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetSelraZoPlanInstalmentsUseCaseFactory =
                GetSelraZoPlanInstalmentsUseCaseFactory(loansRepository,
                dispatcherProvider)
    }
}
