/*
 * Supplies GetLoanListUseCase objects through the Factory interface. It holds five Providers, for
 * a LoansRepository, a ContractJ, a ProductContext, a ProductItemsProvider and a
 * DispatcherProvider. Construction has two steps: create() wraps the providers, and get() resolves
 * them and hands the values to newInstance. newInstance then calls the use case constructor with
 * the same argument order.
 */
package com.calnono.one.loans.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository
import model.contract.ContractJ

class GetLoanListUseCaseFactory(
    private val loansRepository: a_2<LoansRepository>,
    private val selectedLoanRepository: a_2<ContractJ>,
    private val loansProductContext: a_2<ProductContext>,
    private val myBusinessProductsRepository: a_2<ProductItemsProvider>,
    private val dispatcher: a_2<DispatcherProvider>
) : e_2<GetLoanListUseCase> {
    override fun get(): GetLoanListUseCase {
        // Each provider's get() is called once per call here, in declaration order, so a new use
        // case with freshly resolved dependencies is returned every time.
        return newInstance(
            loansRepository.get(),
            selectedLoanRepository.get(),
            loansProductContext.get(),
            myBusinessProductsRepository.get(),
            dispatcher.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            loansRepository: a_2<LoansRepository>,
            selectedLoanRepository: a_2<ContractJ>, 
            loansProductContext: a_2<ProductContext>, myBusinessProductsRepository: a_2<ProductItemsProvider>,
            dispatcher: a_2<DispatcherProvider>
        ): GetLoanListUseCaseFactory {
            // Only the providers are stored here. None of them is resolved until get() runs, so
            // building the factory never touches the dependencies themselves.
            return GetLoanListUseCaseFactory(
                loansRepository,
                selectedLoanRepository,
                loansProductContext,
                myBusinessProductsRepository,
                dispatcher
            )
        }

        @JvmStatic
        fun newInstance(
            loansRepository: LoansRepository,
            selectedLoanRepository: ContractJ,
            loansProductContext: ProductContext,
            myBusinessProductsRepository: ProductItemsProvider,
            dispatcher: DispatcherProvider
        ): GetLoanListUseCase {
            // Arguments go through positionally. If the use case constructor is reordered, this
            // call and the one in get() must follow.
            return GetLoanListUseCase(
                loansRepository,
                selectedLoanRepository,
                loansProductContext,
                myBusinessProductsRepository,
                dispatcher
            )
        }
    }
}
