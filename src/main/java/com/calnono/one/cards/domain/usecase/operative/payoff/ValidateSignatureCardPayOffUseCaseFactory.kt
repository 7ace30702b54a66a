/*
 * Yields ValidateSignatureCardPayOffUseCase through Dagger's Factory interface. The two Providers,
 * for CardPayOffFlow and DispatcherProvider, are held as fields. get resolves them at call time in
 * declaration order and passes the values to newInstance, the only place where the use case
 * constructor is invoked.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class ValidateSignatureCardPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateSignatureCardPayOffUseCase> {
  /**
   * If either Provider throws, the exception propagates out of get and no use case is created.
   */
  public override fun `get`(): ValidateSignatureCardPayOffUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>):
        ValidateSignatureCardPayOffUseCaseFactory =
        ValidateSignatureCardPayOffUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    // Keep this parameter list in step with the use case constructor, since get reaches that
    // constructor only through this method.
    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        ValidateSignatureCardPayOffUseCase = ValidateSignatureCardPayOffUseCase(cardPayOffRepository,
        dispatcherProvider)
  }
}
