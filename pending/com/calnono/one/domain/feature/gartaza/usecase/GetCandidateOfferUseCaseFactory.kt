package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository

/**
 * Builds GetCandidateOfferUseCase from injected providers. Nothing is cached, so every get()
 * returns a new use case.
 */
public class GetCandidateOfferUseCaseFactory(
  private val zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
  private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : Factory<GetCandidateOfferUseCase> {
  /**
   * Dependencies are resolved on each get() call, not when the factory is constructed.
   */
  override fun get(): GetCandidateOfferUseCase =
      newInstance(zenveVelCommonRepository.get(), dispatcherProvider.get())

  public companion object {
    // @JvmStatic lets Java callers reach create and newInstance without going through Companion.
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
      dispatcherProvider: L20.a_2<DispatcherProvider>,
    ): GetCandidateOfferUseCaseFactory = GetCandidateOfferUseCaseFactory(zenveVelCommonRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetCandidateOfferUseCase = GetCandidateOfferUseCase(zenveVelCommonRepository, dispatcherProvider)
  }
}
