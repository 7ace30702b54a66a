/*
 * Produces GetOapAuthorizationIdPackageUseCase for injection. The create method stores a
 * SelraRioApi provider and a DispatcherProvider provider. The get method defers to newInstance
 * with one value taken from each provider, so the dependencies are fetched at request time rather
 * than when the factory is made.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetOapAuthorizationIdPackageUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetOapAuthorizationIdPackageUseCase> {
  /**
   * Each invocation yields a freshly constructed use case.
   */
  override fun `get`(): GetOapAuthorizationIdPackageUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): GetOapAuthorizationIdPackageUseCaseFactory =
        GetOapAuthorizationIdPackageUseCaseFactory(selraRioRepository,
        dispatcherProvider)

    // Argument order matches the use case constructor: repository first, then dispatchers.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider):
        GetOapAuthorizationIdPackageUseCase =
        GetOapAuthorizationIdPackageUseCase(selraRioRepository, dispatcherProvider)
  }
}
