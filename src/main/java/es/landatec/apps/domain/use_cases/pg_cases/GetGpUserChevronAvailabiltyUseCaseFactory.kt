/*
 * Supplies GetGpUserChevronAvailabiltyUseCase, which needs only a NavigationInterpreter and a
 * DispatcherProvider. get() resolves both providers on each call and routes them through
 * newInstance. create just captures the two providers.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class GetGpUserChevronAvailabiltyUseCaseFactory (
  private val navigationInterpreterProvider: Provider<NavigationInterpreter>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGpUserChevronAvailabiltyUseCase> {
  /**
   * The navigation interpreter is resolved before the dispatcher provider, matching newInstance's
   * parameter order.
   */
  override fun get(): GetGpUserChevronAvailabiltyUseCase =
      newInstance(navigationInterpreterProvider.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      navigationInterpreterProvider: Provider<NavigationInterpreter>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetGpUserChevronAvailabiltyUseCaseFactory = GetGpUserChevronAvailabiltyUseCaseFactory(navigationInterpreterProvider,
        dispatcherProvider)

    // Builds the use case from already resolved values, with no provider lookup.
    @JvmStatic
    @MethodMarker
    fun newInstance(navigationInterpreter: NavigationInterpreter,
        dispatcherProvider: DispatcherProvider): GetGpUserChevronAvailabiltyUseCase =
        GetGpUserChevronAvailabiltyUseCase(navigationInterpreter, dispatcherProvider)
  }
}
