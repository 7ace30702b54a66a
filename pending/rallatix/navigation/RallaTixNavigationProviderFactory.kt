/*
 * Dagger-style factory for RallaTixNavigationProvider. create wraps the four dependency providers,
 * and newInstance calls the constructor with already resolved dependencies in the same order.
 */
package rallatix.navigation

import javax.inject.Provider
import accounts.navigation.NavigationOptionsProvider
import annotations.MethodMarker
import app.navigation23.NavigationInterpreter
import app.rallatix.repository.RallaTixRepository
import dagger.internal.Factory
import rallatix.navigation2.QuavaVioNavigations

/**
 * All four providers are resolved and a new RallaTixNavigationProvider is built on every
 * get() call.
 */
class RallaTixNavigationProviderFactory(
  private val repositoryProvider: Provider<RallaTixRepository>,
  private val optionsMatrixRepositoryProvider: Provider<NavigationOptionsProvider>,
  private val navigationInterpreterProvider: Provider<NavigationInterpreter>,
  private val fallbackOptionsProvider: Provider<QuavaVioNavigations>
) : Factory<RallaTixNavigationProvider> {
  /**
   * Resolution order is repository, options matrix, interpreter, then fallback navigations. Any
   * exception a provider throws propagates out of get.
   */
  override fun get(): RallaTixNavigationProvider =
      newInstance(
      repositoryProvider.get(), optionsMatrixRepositoryProvider.get(), navigationInterpreterProvider.get(), fallbackOptionsProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(repositoryProvider: Provider<RallaTixRepository>,
        optionsMatrixRepositoryProvider: Provider<NavigationOptionsProvider>,
        navigationInterpreterProvider: Provider<NavigationInterpreter>,
        fallbackOptionsProvider: Provider<QuavaVioNavigations>):
        RallaTixNavigationProviderFactory = RallaTixNavigationProviderFactory(repositoryProvider,
        optionsMatrixRepositoryProvider, navigationInterpreterProvider, fallbackOptionsProvider)

    // Not @JvmStatic, unlike create, so Java code calls it through Companion. get also goes
    // through it, so construction lives in one place.
    @MethodMarker
    fun newInstance(repository: RallaTixRepository,
        optionsMatrixRepository: NavigationOptionsProvider,
        navigationInterpreter: NavigationInterpreter,
        fallbackOptionsProvider: QuavaVioNavigations): RallaTixNavigationProvider =
        RallaTixNavigationProvider(repository, optionsMatrixRepository,
        navigationInterpreter, fallbackOptionsProvider)
  }
}
