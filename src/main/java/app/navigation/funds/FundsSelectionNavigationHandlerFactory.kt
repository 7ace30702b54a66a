/*
 * Dagger factory that holds a Provider of the repository and calls its get() only when a handler
 * is built. Each get() therefore produces a new handler with whatever repository the Provider
 * returns at that moment.
 */
package app.navigation.funds

import model.contract.ContractF as SelectedFundRepository

class FundsSelectionNavigationHandlerFactory(private val selectedFundRepository: javax.inject.Provider<SelectedFundRepository>) :
    dagger.internal.Factory<FundsSelectionNavigationHandler> {
    override fun get(): FundsSelectionNavigationHandler {
        return newInstance(selectedFundRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(selectedFundRepository: javax.inject.Provider<SelectedFundRepository>): FundsSelectionNavigationHandlerFactory {
            return FundsSelectionNavigationHandlerFactory(selectedFundRepository)
        }

        @JvmStatic
        fun newInstance(selectedFundRepository: SelectedFundRepository): FundsSelectionNavigationHandler {
            return FundsSelectionNavigationHandler(selectedFundRepository)
        }
    }
}
