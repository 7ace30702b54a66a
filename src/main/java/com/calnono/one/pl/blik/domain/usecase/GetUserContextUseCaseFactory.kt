package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory that creates a new GetUserContextUseCase on every get. It resolves the
 * BlikCustomerContextProvider provider first and the DispatcherProvider provider second, then
 * forwards both to createUseCase.
 */
class GetUserContextUseCaseFactory(private val blikCustomerContextHandler: a_2<BlikCustomerContextProvider>, private val dispatcherProvider: a_2<DispatcherProvider>) : e_2<GetUserContextUseCase> {
    override fun get(): GetUserContextUseCase {
        return createUseCase(blikCustomerContextHandler.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(blikCustomerContextHandler: a_2<BlikCustomerContextProvider>, dispatcherProvider: a_2<DispatcherProvider>) = GetUserContextUseCaseFactory(blikCustomerContextHandler, dispatcherProvider)

        @JvmStatic
        fun createUseCase(blikCustomerContextHandler: BlikCustomerContextProvider, dispatcherProvider: DispatcherProvider) = GetUserContextUseCase(blikCustomerContextHandler, dispatcherProvider)
    }
}
