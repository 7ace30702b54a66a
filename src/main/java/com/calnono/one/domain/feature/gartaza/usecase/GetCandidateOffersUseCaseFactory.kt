/*
 * Supplies GetCandidateOffersUseCase from the same two dependencies as the single-offer factory.
 * The providers are held as fields and read only in get, which forwards their values to
 * newInstance.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import telvera.GartaZaRepository

public class GetCandidateOffersUseCaseFactory(
  private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
  private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : Factory<GetCandidateOffersUseCase> {
  override fun get(): GetCandidateOffersUseCase =
      newInstance(zenveVelCommonRepository.get(), dispatcherProvider.get())

  public companion object {
    // Only wraps the providers and resolves none of them, so an exception from a provider's get is
    // thrown from this factory's get and never from create.
    @JvmStatic
    public fun create(
      zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
      dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    ): GetCandidateOffersUseCaseFactory = GetCandidateOffersUseCaseFactory(zenveVelCommonRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(
      zenveVelCommonRepository: GartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetCandidateOffersUseCase = GetCandidateOffersUseCase(zenveVelCommonRepository, dispatcherProvider)
  }
}
