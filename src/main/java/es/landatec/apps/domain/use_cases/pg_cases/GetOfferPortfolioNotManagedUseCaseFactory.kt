/*
 * Builds GetOfferPortfolioNotManagedUseCase with the same three dependencies and wiring as the
 * managed portfolio factory, differing only in the use case type it produces. The providers are
 * stored at construction, resolved once per get() call and handed to newInstance.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import quatanex.ZenveVelManager
import zenveRo.BsanManagers as ManagersProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * bsanManagersProviderProvider wraps the aliased BsanManagers type, so calling get() on it yields
 * the managers object rather than another provider.
 */
class GetOfferPortfolioNotManagedUseCaseFactory (
  private val bsanManagersProviderProvider: Provider<ManagersProvider>,
  private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetOfferPortfolioNotManagedUseCase> {
  override fun get(): GetOfferPortfolioNotManagedUseCase =
      newInstance(bsanManagersProviderProvider.get(), zenveVelInterpreterProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      bsanManagersProviderProvider: Provider<ManagersProvider>,
      zenveVelInterpreterProvider: Provider<ZenveVelManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetOfferPortfolioNotManagedUseCaseFactory = GetOfferPortfolioNotManagedUseCaseFactory(bsanManagersProviderProvider,
        zenveVelInterpreterProvider, dispatcherProvider)

    // Positional pass-through, so the arguments must stay in the use case constructor's order.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      bsanManagersProvider: ManagersProvider,
      zenveVelInterpreter: ZenveVelManager,
      dispatcherProvider: DispatcherProvider,
    ): GetOfferPortfolioNotManagedUseCase = GetOfferPortfolioNotManagedUseCase(bsanManagersProvider,
        zenveVelInterpreter, dispatcherProvider)
  }
}
