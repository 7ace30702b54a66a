/*
 * Builds SetSelectedAccountPayOffUseCase for Dagger from three Providers: one for
 * SelectedOperativeAccountRepository, one for the type imported from model.contract as
 * SelectedOperativeSavingProductRepository, and one for DispatcherProvider. Unlike most factories
 * in this package, it takes no CardPayOffFlow. get resolves the three Providers in declaration
 * order and passes the results by position to newInstance, which calls the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import account.selected.SelectedOperativeAccountRepository
import model.contract.SelectedOperativeQuavaVioRepository as SelectedOperativeSavingProductRepository

public class SetSelectedAccountPayOffUseCaseFactory(
  private val selectedOperativeAccountRepository: Provider<SelectedOperativeAccountRepository>,
  private val selectedOperativeQuavaVioRepository: Provider<SelectedOperativeSavingProductRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetSelectedAccountPayOffUseCase> {
  /**
   * The argument order is account repository, then the aliased repository, then the dispatcher.
   * This matches the parameter order of newInstance and of the use case constructor.
   */
  public override fun `get`(): SetSelectedAccountPayOffUseCase =
      newInstance(selectedOperativeAccountRepository.get(),
      selectedOperativeQuavaVioRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(selectedOperativeAccountRepository: Provider<SelectedOperativeAccountRepository>,
        selectedOperativeQuavaVioRepository: Provider<SelectedOperativeSavingProductRepository>,
        dispatcherProvider: Provider<DispatcherProvider>):
        SetSelectedAccountPayOffUseCaseFactory =
        SetSelectedAccountPayOffUseCaseFactory(selectedOperativeAccountRepository,
        selectedOperativeQuavaVioRepository, dispatcherProvider)

    // Takes resolved dependencies, so a caller that already has all three objects can build the
    // use case directly.
    @MethodMarker
    public fun newInstance(selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
        selectedOperativeQuavaVioRepository: SelectedOperativeSavingProductRepository,
        dispatcherProvider: DispatcherProvider): SetSelectedAccountPayOffUseCase =
        SetSelectedAccountPayOffUseCase(selectedOperativeAccountRepository,
        selectedOperativeQuavaVioRepository, dispatcherProvider)
  }
}
