/*
 * Supplies GetCardCvvPanOperativeUseCase to Dagger from a repository provider and a dispatcher
 * provider. get() resolves both providers and passes the results to newInstance, which calls the
 * constructor. create only wraps the providers, so they are not read until get() runs.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetCardCvvPanOperativeUseCaseFactory(
  private val repositoryProvider: Provider<CardScaRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCardCvvPanOperativeUseCase> {
  /**
   * A new use case is built on every get() call.
   */
  override fun `get`(): GetCardCvvPanOperativeUseCase = newInstance(repositoryProvider.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(repositoryProvider: Provider<CardScaRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): GetCardCvvPanOperativeUseCaseFactory =
        GetCardCvvPanOperativeUseCaseFactory(repositoryProvider, dispatcherProvider)

    @JvmStatic
    public fun newInstance(repository: CardScaRepository, dispatcherProvider: DispatcherProvider):
        GetCardCvvPanOperativeUseCase = GetCardCvvPanOperativeUseCase(repository,
        dispatcherProvider)
  }
}
