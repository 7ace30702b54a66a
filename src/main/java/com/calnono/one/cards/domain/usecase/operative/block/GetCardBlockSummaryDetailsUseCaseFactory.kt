/*
 * Produces GetCardBlockSummaryDetailsUseCase instances on demand by resolving a CardScaFlow and a
 * DispatcherProvider from injected Providers and passing them to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetCardBlockSummaryDetailsUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCardBlockSummaryDetailsUseCase> {
  /**
   * Resolution waits until this call, so an exception thrown by either Provider's get propagates
   * from here rather than from when the factory was created.
   */
  override fun get(): GetCardBlockSummaryDetailsUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetCardBlockSummaryDetailsUseCaseFactory =
        GetCardBlockSummaryDetailsUseCaseFactory(repository, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): GetCardBlockSummaryDetailsUseCase =
        GetCardBlockSummaryDetailsUseCase(repository, dispatcherProvider)
  }
}
