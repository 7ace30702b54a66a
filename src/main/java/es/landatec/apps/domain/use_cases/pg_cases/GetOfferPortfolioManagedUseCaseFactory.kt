/*
 * Builds GetOfferPortfolioManagedUseCase for Dagger. BsanManagers is imported under the alias
 * ManagersProvider, which is why its field name ends in ProviderProvider: it is a Provider
 * wrapping that aliased type. get() resolves the three providers on each call and forwards them to
 * newInstance, which calls the constructor.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import quatanex.ZenveVelManager
import zenveRo.BsanManagers as ManagersProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class GetOfferPortfolioManagedUseCaseFactory (
  private val bsanManagersProviderProvider: Provider<ManagersProvider>,
  private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetOfferPortfolioManagedUseCase> {
  /**
   * Each call creates a new use case, and the factory keeps no state beyond the three providers.
   */
  override fun get(): GetOfferPortfolioManagedUseCase =
      newInstance(bsanManagersProviderProvider.get(), zenveVelInterpreterProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      bsanManagersProviderProvider: Provider<ManagersProvider>,
      zenveVelInterpreterProvider: Provider<ZenveVelManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetOfferPortfolioManagedUseCaseFactory = GetOfferPortfolioManagedUseCaseFactory(bsanManagersProviderProvider,
        zenveVelInterpreterProvider, dispatcherProvider)

    // Here ManagersProvider is the resolved aliased value, not a javax Provider.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      bsanManagersProvider: ManagersProvider,
      zenveVelInterpreter: ZenveVelManager,
      dispatcherProvider: DispatcherProvider,
    ): GetOfferPortfolioManagedUseCase = GetOfferPortfolioManagedUseCase(bsanManagersProvider,
        zenveVelInterpreter, dispatcherProvider)
  }
}
