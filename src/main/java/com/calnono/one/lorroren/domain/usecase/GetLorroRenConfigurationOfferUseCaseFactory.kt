/*
 * Lets Dagger build GetLorroRenConfigurationOfferUseCase. The factory keeps providers for the
 * repository and the dispatcher, and get() resolves both and passes them to newInstance, which
 * calls the constructor.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import gartaza.GartaZaRepository

public class GetLorroRenConfigurationOfferUseCaseFactory(
  private val lorroRenRepository: Provider<GartaZaRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetLorroRenConfigurationOfferUseCase> {
  /**
   * The repository is resolved before the dispatcher, following the parameter order of the use
   * case constructor. Every call produces a new use case object.
   */
  override fun `get`(): GetLorroRenConfigurationOfferUseCase =
      newInstance(lorroRenRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(lorroRenRepository: Provider<GartaZaRepository>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GetLorroRenConfigurationOfferUseCaseFactory =
        GetLorroRenConfigurationOfferUseCaseFactory(lorroRenRepository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(lorroRenRepository: GartaZaRepository,
        dispatcherProvider: DispatcherProvider): GetLorroRenConfigurationOfferUseCase =
        GetLorroRenConfigurationOfferUseCase(lorroRenRepository, dispatcherProvider)
  }
}
