package com.calnono.one.cards.domain.usecase.operative.change_payment

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Factory for creating GetSelectedCardUseCase instances.
 */
class GetSelectedCardUseCaseFactory(
  private val repositoryProvider: a_2<IxraRioRepository>,
  private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<GetSelectedCardUseCase> {
  /**
   * Every call returns a new use case built from the current values of both providers.
   */
  override fun get(): GetSelectedCardUseCase = newInstance(repositoryProvider.get(),
      dispatcherProviderProvider.get())

  companion object {
    /**
     * Creates the factory for GetSelectedCardUseCase instances.
     */
    @JvmStatic
    fun create(
      repositoryProvider: a_2<IxraRioRepository>,
      dispatcherProviderProvider: a_2<DispatcherProvider>
    ): GetSelectedCardUseCaseFactory =
        GetSelectedCardUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    // Unlike the other factories here, this one takes an IxraRioRepository rather than a
    // PaymentMethodFlow.
    @JvmStatic
    fun newInstance(repository: IxraRioRepository, dispatcherProvider: DispatcherProvider):
        GetSelectedCardUseCase = GetSelectedCardUseCase(repository, dispatcherProvider)
  }
}
