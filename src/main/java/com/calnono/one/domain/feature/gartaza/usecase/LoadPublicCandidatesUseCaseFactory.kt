/*
 * Builds LoadPublicCandidatesUseCase from the GartaZaRepository, GartaZaLocations and a
 * DispatcherProvider. Unlike the private variant, it takes no RobinsonUserRepository. The
 * providers are stored at construction, resolved in get and handed to newInstance, which calls the
 * use case constructor.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository

public class LoadPublicCandidatesUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val gartaZaLocations: javax.inject.Provider<GartaZaLocations>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<LoadPublicCandidatesUseCase> {
  /**
   * Returns a new use case on each call, built from whatever the three providers yield at that
   * moment.
   */
  override fun get(): LoadPublicCandidatesUseCase =
      newInstance(zenveVelCommonRepository.get(), gartaZaLocations.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      gartaZaLocations: javax.inject.Provider<GartaZaLocations>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): LoadPublicCandidatesUseCaseFactory = LoadPublicCandidatesUseCaseFactory(zenveVelCommonRepository,
        gartaZaLocations, dispatcherProvider)

    // @JvmStatic lets Java callers reach this as a static method on the factory class, without
    // going through the companion.
    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      gartaZaLocations: GartaZaLocations,
      dispatcherProvider: DispatcherProvider,
    ): LoadPublicCandidatesUseCase = LoadPublicCandidatesUseCase(zenveVelCommonRepository, gartaZaLocations, dispatcherProvider)
  }
}
