/*
 * Builds GetCandidateOfferUseCase from a GartaZaRepository provider and a DispatcherProvider
 * provider. The providers are stored when the factory is made and are resolved only when get runs,
 * which hands the resolved values to newInstance.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository

public class GetCandidateOfferUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<GetCandidateOfferUseCase> {
  /**
   * Each call resolves both providers again and constructs a new use case, since nothing here
   * keeps a built instance.
   */
  override fun get(): GetCandidateOfferUseCase =
      newInstance(zenveVelCommonRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): GetCandidateOfferUseCaseFactory = GetCandidateOfferUseCaseFactory(zenveVelCommonRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetCandidateOfferUseCase = GetCandidateOfferUseCase(zenveVelCommonRepository, dispatcherProvider)
  }
}
