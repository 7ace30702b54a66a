/*
 * Builds ConfirmOAPPinQueryUseCase from injected providers: get() pulls one ScaScenarioProvider
 * and one DispatcherProvider and hands them to newInstance, which calls the constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ConfirmOAPPinQueryUseCaseFactory(
  private val cardPinQueryRepository: Provider<ScaScenarioProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<ConfirmOAPPinQueryUseCase>
{
  /**
   * Each call resolves both providers again and constructs a fresh use case, so no use case
   * instance is cached by this factory.
   */
  override fun get(): ConfirmOAPPinQueryUseCase =
      newInstance(cardPinQueryRepository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(cardPinQueryRepository: Provider<ScaScenarioProvider>,
        dispatcherProvider: Provider<DispatcherProvider>): ConfirmOAPPinQueryUseCaseFactory =
        ConfirmOAPPinQueryUseCaseFactory(cardPinQueryRepository, dispatcherProvider)

    // Constructor order is repository first, then dispatcher, matching the order get() passes them
    // in.
    @JvmStatic
    fun newInstance(cardPinQueryRepository: ScaScenarioProvider,
        dispatcherProvider: DispatcherProvider): ConfirmOAPPinQueryUseCase =
        ConfirmOAPPinQueryUseCase(cardPinQueryRepository, dispatcherProvider)
  }
}
