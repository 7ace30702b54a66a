/*
 * Makes GetSelraRioListUseCase available to the injection graph. create packages the repository
 * and dispatcher providers into a factory. get() resolves those two providers and hands the values
 * to newInstance, the single place where the use case constructor is called.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetSelraRioListUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetSelraRioListUseCase> {
  /**
   * A new GetSelraRioListUseCase is constructed on every call.
   */
  override fun `get`(): GetSelraRioListUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GetSelraRioListUseCaseFactory =
        GetSelraRioListUseCaseFactory(selraRioRepository,
        dispatcherProvider)

    // Also callable from Java as a plain static method.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): GetSelraRioListUseCase =
        GetSelraRioListUseCase(selraRioRepository, dispatcherProvider)
  }
}
