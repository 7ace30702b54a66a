/*
 * Dagger factory for PolandSetSelectedFavouriteUseCase, which needs three dependencies: a
 * SendMoneyGarvaRenRepository, a ProductRouter passed as selectedPayeeRepository, and a
 * DispatcherProvider. create keeps the three providers unresolved; get() reads them in declaration
 * order and hands the values to newInstance, which builds a new use case per call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import garnorex.ProductRouter
import javax.inject.Provider
import sendmoney.home.SendMoneyGarvaRenRepository

class PolandSetSelectedFavouriteUseCaseFactory(
    private val sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
    private val selectedPayeeRepository: Provider<ProductRouter>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandSetSelectedFavouriteUseCase> {
    override fun get(): PolandSetSelectedFavouriteUseCase {
        return newInstance(sendMoneyRepository.get(),
            selectedPayeeRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
            selectedPayeeRepository: Provider<ProductRouter>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PolandSetSelectedFavouriteUseCaseFactory {
            return PolandSetSelectedFavouriteUseCaseFactory(sendMoneyRepository,
                selectedPayeeRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(sendMoneyRepository: SendMoneyGarvaRenRepository,
            selectedPayeeRepository: ProductRouter,
            dispatcherProvider: DispatcherProvider): PolandSetSelectedFavouriteUseCase {
            // Binding by parameter name keeps each of the three values in its intended slot even
            // if the use case constructor's parameter order changes; the ProductRouter goes to
            // selectedPayeeRepository.
            return PolandSetSelectedFavouriteUseCase(sendMoneyRepository = sendMoneyRepository,
                selectedPayeeRepository = selectedPayeeRepository, dispatcherProvider =
                dispatcherProvider)
        }
    }
}
