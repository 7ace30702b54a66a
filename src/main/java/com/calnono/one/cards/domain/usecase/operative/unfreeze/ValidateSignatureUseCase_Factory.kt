/*
 * Supplies ValidateSignatureUseCase instances from a CardUnfreezeFlow Provider and a
 * DispatcherProvider Provider. create only stores them; get() resolves both and calls newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import app.operative.CardUnfreezeFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

internal class ValidateSignatureUseCase_Factory(
  private val repository: a_2<CardUnfreezeFlow>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<ValidateSignatureUseCase> {
  /**
   * Every call returns a new use case built after querying both Providers.
   */
  override fun `get`(): ValidateSignatureUseCase = newInstance(repository.`get`(),
      dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(repository: a_2<CardUnfreezeFlow>,
        dispatcherProvider: a_2<DispatcherProvider>): ValidateSignatureUseCase_Factory =
        ValidateSignatureUseCase_Factory(repository, dispatcherProvider)

    // Bypasses the Providers for callers that already hold the dependencies.
    @JvmStatic
    public fun newInstance(repository: CardUnfreezeFlow, dispatcherProvider: DispatcherProvider):
        ValidateSignatureUseCase = ValidateSignatureUseCase(repository, dispatcherProvider)
  }
}
