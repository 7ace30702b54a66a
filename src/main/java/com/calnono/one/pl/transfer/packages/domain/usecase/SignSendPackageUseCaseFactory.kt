/*
 * Makes SignSendPackageUseCase injectable. The factory wraps providers for the repository and the
 * dispatchers. get() resolves both and defers to newInstance, the only place in this factory where
 * the use case constructor runs.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class SignSendPackageUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SignSendPackageUseCase> {
  /**
   * Dependencies are fetched per call, and a fresh use case is returned every time.
   */
  override fun `get`(): SignSendPackageUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): SignSendPackageUseCaseFactory =
        SignSendPackageUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Builds the use case directly from dependencies the caller already holds.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): SignSendPackageUseCase =
        SignSendPackageUseCase(selraRioRepository, dispatcherProvider)
  }
}
