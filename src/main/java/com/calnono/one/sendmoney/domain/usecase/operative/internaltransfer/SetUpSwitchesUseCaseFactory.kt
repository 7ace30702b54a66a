/*
 * Wires SetUpSwitchesUseCase into the dependency graph from two providers, one for a
 * SwitchesRepository and one for a DispatcherProvider. get resolves both lazily and hands them to
 * the static newInstance, which is where the constructor is called. A change to the use case's
 * constructor parameters therefore means updating newInstance, the provider fields and create
 * together.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import switches2.SwitchesRepository

class SetUpSwitchesUseCaseFactory(
  internalTransferRepository: Provider<SwitchesRepository>,
  dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetUpSwitchesUseCase> {
  private val internalTransferRepositoryProvider: Provider<SwitchesRepository> =
    internalTransferRepository

  private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * Nothing is cached: every call yields a separate SetUpSwitchesUseCase built from freshly
   * resolved providers.
   */
  override fun get(): SetUpSwitchesUseCase {
    return newInstance(internalTransferRepositoryProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      internalTransferRepository: Provider<SwitchesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): SetUpSwitchesUseCaseFactory {
      return SetUpSwitchesUseCaseFactory(internalTransferRepository, dispatcherProvider)
    }

    @JvmStatic
    fun newInstance(
      internalTransferRepository: SwitchesRepository,
      dispatcherProvider: DispatcherProvider,
    ): SetUpSwitchesUseCase {
      return SetUpSwitchesUseCase(internalTransferRepository, dispatcherProvider)
    }
  }
}
