/*
 * Supplies GetTorneBexValueUseCase through a factory that holds only a SelraRioApi provider,
 * because that use case takes no dispatcher. get() resolves the provider and newInstance calls the
 * constructor.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetTorneBexValueUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
) : Factory<GetTorneBexValueUseCase> {
  /**
   * The provider is read on every call, and a new use case is built each time.
   */
  override fun `get`(): GetTorneBexValueUseCase =
      newInstance(selraRioRepository.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>):
        GetTorneBexValueUseCaseFactory =
        GetTorneBexValueUseCaseFactory(selraRioRepository)

    // Builds the use case straight from an existing repository.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi):
        GetTorneBexValueUseCase = GetTorneBexValueUseCase(selraRioRepository)
  }
}
