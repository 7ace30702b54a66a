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
  private val zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
  private val publicZenveVelRepository: L20.a_2<GartaZaVarsSource>,
  private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : Factory<LoadPublicZenveVelVarsUseCase> {
  /**
   * Dependencies are resolved on each get() call, not when the factory is constructed.
   */
  override fun get(): LoadPublicZenveVelVarsUseCase =
      newInstance(zenveVelCommonRepository.get(), publicZenveVelRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
      publicZenveVelRepository: L20.a_2<GartaZaVarsSource>,
      dispatcherProvider: L20.a_2<DispatcherProvider>,
    ): LoadPublicZenveVelVarsUseCaseFactory = LoadPublicZenveVelVarsUseCaseFactory(zenveVelCommonRepository,
        publicZenveVelRepository, dispatcherProvider)

    // The only constructor call. The common repository comes first, then the public vars source,
    // then the dispatcher.
    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      publicZenveVelRepository: GartaZaVarsSource,
      dispatcherProvider: DispatcherProvider,
    ): LoadPublicZenveVelVarsUseCase = LoadPublicZenveVelVarsUseCase(zenveVelCommonRepository, publicZenveVelRepository, dispatcherProvider)
  }
}
