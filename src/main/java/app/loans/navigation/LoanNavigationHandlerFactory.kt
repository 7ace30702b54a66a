/*
 * Dagger factory for LoanNavigationHandler that keeps providers for the selected-loan repository
 * and the Store, and resolves both only when get runs.
 */
package app.loans.navigation

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import loan.SelectedLoanRepository

public class LoanNavigationHandlerFactory(
  private val selectedLoanRepositoryProvider: Provider<SelectedLoanRepository>,
  private val sharedDataInterfaceProvider: Provider<Store>,
) : Factory<LoanNavigationHandler> {
  /**
   * Fetches both dependencies anew on each call and returns a new handler, so any scoping comes
   * from the providers.
   */
  public override fun `get`(): LoanNavigationHandler = newInstance(
      selectedLoanRepositoryProvider.`get`(), sharedDataInterfaceProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      selectedLoanRepositoryProvider: Provider<SelectedLoanRepository>,
      sharedDataInterfaceProvider: Provider<Store>,
    ): LoanNavigationHandlerFactory = LoanNavigationHandlerFactory(selectedLoanRepositoryProvider,
        sharedDataInterfaceProvider)

    // Argument order matches the handler constructor.
    @JvmStatic
    public fun newInstance(selectedLoanRepository: SelectedLoanRepository, sharedDataInterface: Store):
        LoanNavigationHandler = LoanNavigationHandler(selectedLoanRepository, sharedDataInterface)
  }
}
