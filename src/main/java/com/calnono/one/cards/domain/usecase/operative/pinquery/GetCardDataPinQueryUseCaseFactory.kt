/*
 * Builds GetCardDataPinQueryUseCase by resolving a ScaScenarioProvider and a DispatcherProvider
 * through their providers and passing them to the constructor via newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class GetCardDataPinQueryUseCaseFactory(
  private val cardPinQueryRepository: Provider<ScaScenarioProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetCardDataPinQueryUseCase>
{
  /**
   * Providers are read here, not when the factory is created, so create can run before the
   * dependencies themselves can be resolved.
   */
  override fun get(): GetCardDataPinQueryUseCase =
      newInstance(cardPinQueryRepository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(cardPinQueryRepository: Provider<ScaScenarioProvider>,
        dispatcherProvider: Provider<DispatcherProvider>): GetCardDataPinQueryUseCaseFactory =
        GetCardDataPinQueryUseCaseFactory(cardPinQueryRepository, dispatcherProvider)

    // Argument order must match the constructor: repository first, then dispatcher.
    @JvmStatic
    fun newInstance(cardPinQueryRepository: ScaScenarioProvider,
        dispatcherProvider: DispatcherProvider): GetCardDataPinQueryUseCase =
        GetCardDataPinQueryUseCase(cardPinQueryRepository, dispatcherProvider)
  }
}
