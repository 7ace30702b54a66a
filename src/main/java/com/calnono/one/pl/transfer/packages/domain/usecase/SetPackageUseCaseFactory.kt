/*
 * Builds SetPackageUseCase for injection. The factory keeps a repository provider and a dispatcher
 * provider. get() draws one value from each and passes them to newInstance, which calls the use
 * case constructor.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class SetPackageUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetPackageUseCase> {
  /**
   * Each call produces a separate use case instance.
   */
  override fun `get`(): SetPackageUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): SetPackageUseCaseFactory =
        SetPackageUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Static helper for when no providers are at hand.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): SetPackageUseCase = SetPackageUseCase(selraRioRepository,
        dispatcherProvider)
  }
}
