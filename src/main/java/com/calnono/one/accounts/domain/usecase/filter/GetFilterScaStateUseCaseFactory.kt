/*
 * Supplies GetFilterScaStateUseCase instances for dependency injection, in the same shape as the
 * other factories. The providers held by the factory are resolved on each get and handed to
 * newInstance, which calls the constructor.
 */
package com.calnono.one.accounts.domain.usecase.filter

import account.home.ScaOperations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetFilterScaStateUseCaseFactory(
  private val scaRepositoryProvider: Provider<ScaOperations>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetFilterScaStateUseCase> {

  /**
   * Resolves both providers on every call, so each call builds a separate use case.
   */
  override fun get(): GetFilterScaStateUseCase =
    newInstance(scaRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      scaRepositoryProvider: Provider<ScaOperations>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetFilterScaStateUseCaseFactory =
      GetFilterScaStateUseCaseFactory(scaRepositoryProvider, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      scaRepository: ScaOperations,
      dispatcherProvider: DispatcherProvider
    ): GetFilterScaStateUseCase =
      GetFilterScaStateUseCase(scaRepository, dispatcherProvider)
  }
}
