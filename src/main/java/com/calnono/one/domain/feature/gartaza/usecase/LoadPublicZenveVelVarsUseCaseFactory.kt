/*
 * Provides LoadPublicZenveVelVarsUseCase from three providers: the GartaZaRepository, the
 * GartaZaVarsSource and a DispatcherProvider. The providers are held unresolved and read in get,
 * which forwards the values to newInstance.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository
import telvera.GartaZaVarsSource

/**
 * Builds LoadPublicZenveVelVarsUseCase, which resets the common repository and then fills it
 * with public vars.
 */
public class LoadPublicZenveVelVarsUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val publicZenveVelRepository: javax.inject.Provider<GartaZaVarsSource>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<LoadPublicZenveVelVarsUseCase> {
  /**
   * Each call builds a new use case. The GartaZaRepository resolved here is the one that the use
   * case's flow clears and refills each time the flow runs, so every use case built from the same
   * repository instance acts on shared state.
   */
  override fun get(): LoadPublicZenveVelVarsUseCase =
      newInstance(zenveVelCommonRepository.get(), publicZenveVelRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      publicZenveVelRepository: javax.inject.Provider<GartaZaVarsSource>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): LoadPublicZenveVelVarsUseCaseFactory = LoadPublicZenveVelVarsUseCaseFactory(zenveVelCommonRepository,
        publicZenveVelRepository, dispatcherProvider)

    // Does no work beyond the constructor call, so the use case can be built directly when the
    // three dependencies are already at hand.
    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      publicZenveVelRepository: GartaZaVarsSource,
      dispatcherProvider: DispatcherProvider,
    ): LoadPublicZenveVelVarsUseCase = LoadPublicZenveVelVarsUseCase(zenveVelCommonRepository, publicZenveVelRepository, dispatcherProvider)
  }
}
