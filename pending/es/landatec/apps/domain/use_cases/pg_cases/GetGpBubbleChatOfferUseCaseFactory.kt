/*
 * Builds GetGpBubbleChatOfferUseCase instances for Dagger from three injected providers. The get
 * path reads one value from each provider and hands them to newInstance. create only wraps the
 * providers in a new factory and resolves none of them.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import globalposition.alerts.GlobalPositionAlertManager
import app.navigation13.NavigationOptions
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class GetGpBubbleChatOfferUseCaseFactory (
  private val gpNavigationProvider: Provider<NavigationOptions>,
  private val userPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGpBubbleChatOfferUseCase> {
  /**
   * Resolves each provider at call time, so every get() call returns a new use case built from
   * whatever the providers yield at that moment.
   */
  override fun get(): GetGpBubbleChatOfferUseCase =
      newInstance(gpNavigationProvider.get(), userPrefsRepositoryProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      gpNavigationProvider: Provider<NavigationOptions>,
      userPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetGpBubbleChatOfferUseCaseFactory = GetGpBubbleChatOfferUseCaseFactory(gpNavigationProvider,
        userPrefsRepositoryProvider, dispatcherProvider)

    // Calls the constructor directly, so callers that already hold resolved dependencies can use
    // it without providers.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      gpNavigationProvider: NavigationOptions,
      userPrefsRepository: GlobalPositionAlertManager,
      dispatcherProvider: DispatcherProvider,
    ): GetGpBubbleChatOfferUseCase = GetGpBubbleChatOfferUseCase(gpNavigationProvider,
        userPrefsRepository, dispatcherProvider)
  }
}
