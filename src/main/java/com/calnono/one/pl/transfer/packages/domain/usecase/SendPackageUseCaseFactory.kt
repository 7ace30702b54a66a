/*
 * Hands SendPackageUseCase to the injection graph. The factory is built by create from two
 * providers. get() resolves each provider and forwards the repository and dispatcher values to
 * newInstance for construction.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class SendPackageUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SendPackageUseCase> {
  /**
   * Provider values are fetched on every call, not held by the factory.
   */
  override fun `get`(): SendPackageUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): SendPackageUseCaseFactory =
        SendPackageUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Direct constructor call, given both dependencies already resolved.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): SendPackageUseCase = SendPackageUseCase(selraRioRepository,
        dispatcherProvider)
  }
}
