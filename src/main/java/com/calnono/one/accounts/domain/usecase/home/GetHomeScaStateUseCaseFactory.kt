/*
 * Supplies GetHomeScaStateUseCase to Dagger from a provider of ScaOperations and a provider of
 * DispatcherProvider. create stores the providers, and get() resolves both on every call and
 * passes them to newGetHomeScaStateUseCase, so each get() yields a new use case.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.ScaOperations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetHomeScaStateUseCaseFactory (
  private val scaRepository: Provider<ScaOperations>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetHomeScaStateUseCase> {
  override fun get(): GetHomeScaStateUseCase {
    // scaRepository is resolved before dispatcherProvider, which matches the positional parameter
    // order of newGetHomeScaStateUseCase.
    return newGetHomeScaStateUseCase(scaRepository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      scaRepository: Provider<ScaOperations>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetHomeScaStateUseCaseFactory {
      return GetHomeScaStateUseCaseFactory(scaRepository = scaRepository, dispatcherProvider = dispatcherProvider)
    }

    @JvmStatic
    fun newGetHomeScaStateUseCase(
      scaRepository: ScaOperations,
      dispatcherProvider: DispatcherProvider
    ): GetHomeScaStateUseCase {
      return GetHomeScaStateUseCase(scaRepository = scaRepository, dispatcherProvider = dispatcherProvider)
    }
  }
}
