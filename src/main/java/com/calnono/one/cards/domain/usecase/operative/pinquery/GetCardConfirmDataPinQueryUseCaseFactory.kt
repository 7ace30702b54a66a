/*
 * Builds GetCardConfirmDataPinQueryUseCase: create wraps the two providers in a factory, and each
 * get() resolves them and passes the results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class GetCardConfirmDataPinQueryUseCaseFactory(
  private val repository: Provider<ScaScenarioProvider>,
  private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetCardConfirmDataPinQueryUseCase>
{
  /**
   * A new use case is constructed on every call; whether the repository and dispatcher are shared
   * between use cases depends on what their providers return.
   */
  override fun get(): GetCardConfirmDataPinQueryUseCase = newInstance(repository.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(repository: Provider<ScaScenarioProvider>,
        dispatcherProvider: Provider<DispatcherProvider>): GetCardConfirmDataPinQueryUseCaseFactory
        = GetCardConfirmDataPinQueryUseCaseFactory(repository, dispatcherProvider)

    // Builds the use case directly from dependencies that are already resolved, without going
    // through the providers.
    @JvmStatic
    fun newInstance(repository: ScaScenarioProvider, dispatcherProvider: DispatcherProvider):
        GetCardConfirmDataPinQueryUseCase = GetCardConfirmDataPinQueryUseCase(repository,
    dispatcherProvider)
  }
}
