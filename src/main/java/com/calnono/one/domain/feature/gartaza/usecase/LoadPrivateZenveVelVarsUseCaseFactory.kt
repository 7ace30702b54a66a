/*
 * Assembles LoadPrivateZenveVelVarsUseCase from five providers that stay unresolved until get is
 * called. create wraps the providers in a factory, get resolves them, and newInstance passes the
 * resolved values to the use case constructor. Together the three methods form one chain from
 * providers to a finished use case.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository
import telvera.GartaZaVarsProvider
import telvera.GartaZaVarsSource
import di.noop.RobinsonUserRepository

/**
 * Builds LoadPrivateZenveVelVarsUseCase. It takes both the public GartaZaVarsSource and the
 * private GartaZaVarsProvider next to the common repository and the Robinson repository.
 */
public class LoadPrivateZenveVelVarsUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val robinsonUserRepository: javax.inject.Provider<RobinsonUserRepository>,
  private val publicZenveVelRepository: javax.inject.Provider<GartaZaVarsSource>,
  private val privateZenveVelRepository: javax.inject.Provider<GartaZaVarsProvider>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<LoadPrivateZenveVelVarsUseCase> {
  /**
   * Resolves all five providers in argument order on every call and returns a new use case each
   * time. An exception from any provider ends the call before the later providers are asked, and
   * no use case is built.
   */
  override fun get(): LoadPrivateZenveVelVarsUseCase =
      newInstance(zenveVelCommonRepository.get(), robinsonUserRepository.get(),
          publicZenveVelRepository.get(), privateZenveVelRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      robinsonUserRepository: javax.inject.Provider<RobinsonUserRepository>,
      publicZenveVelRepository: javax.inject.Provider<GartaZaVarsSource>,
      privateZenveVelRepository: javax.inject.Provider<GartaZaVarsProvider>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): LoadPrivateZenveVelVarsUseCaseFactory = LoadPrivateZenveVelVarsUseCaseFactory(zenveVelCommonRepository,
        robinsonUserRepository, publicZenveVelRepository, privateZenveVelRepository,
        dispatcherProvider)

    // Needs no providers, so callers that already hold the five dependencies can use it directly.
    // It does nothing beyond calling the constructor with the arguments in the order they are
    // received.
    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      robinsonUserRepository: RobinsonUserRepository,
      publicZenveVelRepository: GartaZaVarsSource,
      privateZenveVelRepository: GartaZaVarsProvider,
      dispatcherProvider: DispatcherProvider,
    ): LoadPrivateZenveVelVarsUseCase = LoadPrivateZenveVelVarsUseCase(zenveVelCommonRepository, robinsonUserRepository, publicZenveVelRepository, privateZenveVelRepository, dispatcherProvider)
  }
}
