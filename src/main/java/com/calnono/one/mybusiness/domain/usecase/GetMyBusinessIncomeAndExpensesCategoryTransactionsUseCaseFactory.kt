/*
 * Creates GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase objects on demand for Dagger.
 * The factory holds two providers, one for the OperativeFeature repository and one for the
 * DispatcherProvider, and does not resolve them until get runs. get then hands construction to
 * newInstance.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCaseFactory(
    private val myBusinessRepository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase> {

    /**
     * Both providers are resolved on every call, repository first, so each call builds a new use
     * case rather than returning one shared instance.
     */
    override fun get(): GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase {
        return newInstance(myBusinessRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            myBusinessRepository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCaseFactory =
            GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCaseFactory(
                myBusinessRepository,
                dispatcherProvider
            )

        /**
         * Callers that already hold the two dependencies can use this directly and skip the
         * provider wrappers.
         */
        @JvmStatic
        fun newInstance(
            myBusinessRepository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase =
            GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase(
                myBusinessRepository,
                dispatcherProvider
            )
    }
}
