/*
 * Produces SimulateInternalTransferUseCase instances for dependency injection. It stores a
 * SwitchesRepository provider and a DispatcherProvider provider at construction. Each get resolves
 * both and constructs the use case through newInstance. The companion's create and newInstance
 * give static entry points for building the factory and the use case respectively.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class SimulateInternalTransferUseCaseFactory(
  internalTransferRepository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SimulateInternalTransferUseCase> {
  private val internalTransferRepositoryProvider: Provider<SwitchesRepository> =
    internalTransferRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * A new use case is created per call; the factory itself keeps no instance between calls.
   */
  override fun get(): SimulateInternalTransferUseCase {
    return newInstance(internalTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    /**
     * create only stores the providers, so a provider that fails to resolve surfaces at get, not
     * here.
     */
    @JvmStatic
    fun create(
      internalTransferRepository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): SimulateInternalTransferUseCaseFactory {
      return SimulateInternalTransferUseCaseFactory(internalTransferRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
      internalTransferRepository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): SimulateInternalTransferUseCase {
      return SimulateInternalTransferUseCase(internalTransferRepository, dispatcherProvider)
    }
  }
}
