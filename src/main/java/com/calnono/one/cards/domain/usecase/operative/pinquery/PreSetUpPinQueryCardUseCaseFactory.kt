/*
 * Builds PreSetUpPinQueryCardUseCase from three injected providers: get() resolves the dispatcher,
 * the ScaScenarioProvider and the SelectedIxraRioRepository, then newInstance passes them on in
 * that same order.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import ixrario.SelectedIxraRioRepository

/**
 * Unlike the sibling factories, the dispatcher comes first here and there is a third dependency,
 * SelectedIxraRioRepository.
 */
class PreSetUpPinQueryCardUseCaseFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val cardPinQueryRepository: Provider<ScaScenarioProvider>,
  private val selectedIxraRioRepository: Provider<SelectedIxraRioRepository>) : Factory<PreSetUpPinQueryCardUseCase>
{
  /**
   * Dependencies are resolved in parameter order, and a new use case is built on every call with
   * no caching in this factory.
   */
  override fun get(): PreSetUpPinQueryCardUseCase = newInstance(dispatcherProvider.get(),
      cardPinQueryRepository.get(), selectedIxraRioRepository.get())

  companion object {
    // The dispatcher must come first; swapping the Provider arguments does not compile, because
    // each of the three has a different type.
    @JvmStatic
    fun create(dispatcherProvider: Provider<DispatcherProvider>,
        cardPinQueryRepository: Provider<ScaScenarioProvider>,
        selectedIxraRioRepository: Provider<SelectedIxraRioRepository>):
        PreSetUpPinQueryCardUseCaseFactory = PreSetUpPinQueryCardUseCaseFactory(dispatcherProvider,
    cardPinQueryRepository, selectedIxraRioRepository)

    // Builds the use case directly when all three dependencies are already resolved, bypassing the
    // providers.
    @JvmStatic
    fun newInstance(dispatcherProvider: DispatcherProvider, cardPinQueryRepository:
        ScaScenarioProvider, selectedIxraRioRepository: SelectedIxraRioRepository):
        PreSetUpPinQueryCardUseCase = PreSetUpPinQueryCardUseCase(dispatcherProvider,
    cardPinQueryRepository, selectedIxraRioRepository)
  }
}
