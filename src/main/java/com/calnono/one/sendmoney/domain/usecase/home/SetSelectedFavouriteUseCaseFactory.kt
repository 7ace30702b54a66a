/*
 * Supplies SetSelectedFavouriteUseCase to Dagger from Providers of SendMoneyHomeRequests,
 * ProductRouter and DispatcherProvider. The factory only holds the Providers; get() resolves them
 * and builds the use case through newInstance, and @JvmStatic makes create and newInstance
 * callable from Java as static methods.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyHomeRequests
import garnorex.ProductRouter

class SetSelectedFavouriteUseCaseFactory(
    private val sendMoneyDetailRepository: a_2<SendMoneyHomeRequests>,
    private val selectedPayeeRepository: a_2<ProductRouter>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<SetSelectedFavouriteUseCase> {
    /**
     * Resolves the three Providers in constructor order on every call, so each caller of get()
     * receives its own SetSelectedFavouriteUseCase object.
     */
    override fun get(): SetSelectedFavouriteUseCase {
        return newInstance(
            sendMoneyDetailRepository.get(),
            selectedPayeeRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            sendMoneyDetailRepository: a_2<SendMoneyHomeRequests>,
            selectedPayeeRepository: a_2<ProductRouter>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): SetSelectedFavouriteUseCaseFactory {
            return SetSelectedFavouriteUseCaseFactory(
                sendMoneyDetailRepository,
                selectedPayeeRepository,
                dispatcherProvider
            )
        }

        /**
         * newInstance is the step that calls the constructor; passing objects in directly bypasses
         * the Providers entirely.
         */
        @JvmStatic
        fun newInstance(
            sendMoneyDetailRepository: SendMoneyHomeRequests,
            selectedPayeeRepository: ProductRouter,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedFavouriteUseCase {
            return SetSelectedFavouriteUseCase(
                sendMoneyDetailRepository, selectedPayeeRepository,
                dispatcherProvider
            )
        }
    }
}
