/*
 * Builds LoadPrivateCandidatesUseCase from four dependencies: the GartaZaRepository, the
 * RobinsonUserRepository, GartaZaLocations and a DispatcherProvider. Each one arrives as a
 * provider and stays unresolved in a field. get resolves them and passes the four values to
 * newInstance, in the order the use case constructor takes them.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository
import di.noop.RobinsonUserRepository

public class LoadPrivateCandidatesUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val robinsonUserRepository: javax.inject.Provider<RobinsonUserRepository>,
  private val gartaZaLocations: javax.inject.Provider<GartaZaLocations>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<LoadPrivateCandidatesUseCase> {
  /**
   * The providers are called left to right on every invocation, and a new use case is built each
   * time. If any provider throws, the later providers are not called and no use case is made.
   */
  override fun get(): LoadPrivateCandidatesUseCase =
      newInstance(zenveVelCommonRepository.get(), robinsonUserRepository.get(), gartaZaLocations.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      robinsonUserRepository: javax.inject.Provider<RobinsonUserRepository>,
      gartaZaLocations: javax.inject.Provider<GartaZaLocations>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): LoadPrivateCandidatesUseCaseFactory = LoadPrivateCandidatesUseCaseFactory(zenveVelCommonRepository, robinsonUserRepository, gartaZaLocations, dispatcherProvider)

    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      robinsonUserRepository: RobinsonUserRepository,
      gartaZaLocations: GartaZaLocations,
      dispatcherProvider: DispatcherProvider,
    ): LoadPrivateCandidatesUseCase = LoadPrivateCandidatesUseCase(zenveVelCommonRepository, robinsonUserRepository, gartaZaLocations, dispatcherProvider)
  }
}
