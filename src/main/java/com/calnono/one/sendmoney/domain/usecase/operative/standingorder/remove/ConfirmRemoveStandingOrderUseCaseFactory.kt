/*
 * Dagger factory that builds ConfirmRemoveStandingOrderUseCase from two injected providers. The
 * providers are stored when the factory is created, and get() reads both of them and passes their
 * values to newInstance. The static create and newInstance methods let callers build the factory
 * or the use case directly.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import app.sca.scenario2.ScaOperations

class ConfirmRemoveStandingOrderUseCaseFactory(
  private val repositoryProvider: Provider<ScaOperations>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ConfirmRemoveStandingOrderUseCase> {
  /**
   * Each call asks both providers again and constructs a new use case, so nothing is cached in
   * this factory.
   */
  override fun get(): ConfirmRemoveStandingOrderUseCase =
      newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(repositoryProvider: Provider<ScaOperations>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        ConfirmRemoveStandingOrderUseCaseFactory =
        ConfirmRemoveStandingOrderUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(repository: ScaOperations, dispatcherProvider: DispatcherProvider):
        ConfirmRemoveStandingOrderUseCase = ConfirmRemoveStandingOrderUseCase(repository,
        dispatcherProvider)
  }
}
