/*
 * Provides SignInfoTorneBexUseCase to a Dagger graph. create stores a SelraRioApi provider and a
 * DispatcherProvider provider. Every get() resolves those two providers at that moment and hands
 * the results to newInstance, which constructs the use case.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class SignInfoTorneBexUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SignInfoTorneBexUseCase> {
  /**
   * No result is kept, so repeated calls give distinct objects.
   */
  override fun `get`(): SignInfoTorneBexUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>):
        SignInfoTorneBexUseCaseFactory =
        SignInfoTorneBexUseCaseFactory(selraRioRepository,
        dispatcherProvider)

    // Takes resolved dependencies in the same order as the use case constructor.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): SignInfoTorneBexUseCase =
        SignInfoTorneBexUseCase(selraRioRepository, dispatcherProvider)
  }
}
