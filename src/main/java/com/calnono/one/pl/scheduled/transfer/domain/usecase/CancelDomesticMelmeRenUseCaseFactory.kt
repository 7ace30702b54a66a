/*
 * Dagger factory for CancelDomesticMelmeRenUseCase. It holds Providers for the repository and
 * dispatcher provider and resolves them only when get is called. The companion's create wraps the
 * providers in a factory, and newInstance builds the use case from values that are already
 * resolved.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import transfer.packages.repository.PackagesRepository

public  class CancelDomesticMelmeRenUseCaseFactory(
  private val melmeRenRepository: Provider<PackagesRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CancelDomesticMelmeRenUseCase> {
  /**
   * Each call resolves both providers again and builds a new use case, so instances are not shared
   * unless a provider returns the same object.
   */
  public override fun `get`(): CancelDomesticMelmeRenUseCase = newInstance(
      melmeRenRepository.get(), dispatcherProvider.get()
      )

  public companion object {
    @JvmStatic
    public fun create(
      melmeRenRepository: Provider<PackagesRepository>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): CancelDomesticMelmeRenUseCaseFactory =
        CancelDomesticMelmeRenUseCaseFactory(melmeRenRepository,
        dispatcherProvider)

    // Builds the use case directly with the constructor and skips the providers.
    @JvmStatic
    public fun newInstance(melmeRenRepository: PackagesRepository,
        dispatcherProvider: DispatcherProvider): CancelDomesticMelmeRenUseCase =
        CancelDomesticMelmeRenUseCase(melmeRenRepository, dispatcherProvider)
  }
}
