/*
 * Dagger factory for PolandNavigationOptionProvider: create stores the two providers, and get
 * resolves them at call time and passes them to newInstance, which calls the constructor directly.
 */
package navigation.options

import dagger.internal.Factory
import app.navigation.deeplink.PolandOptionDecorator
import javax.inject.Provider
import app.navigation.binding.NavigationOptionViewBinder

class PolandNavigationOptionProviderFactory(
  private val polandOptionDecorator: Provider<PolandOptionDecorator>,
  private val commonOptionDecorator: Provider<NavigationOptionViewBinder>,
) : Factory<PolandNavigationOptionProvider> {
  /**
   * Resolves both providers on every call, so each call returns a newly constructed provider
   * object.
   */
  override fun `get`(): PolandNavigationOptionProvider =
      newInstance(polandOptionDecorator.`get`(), commonOptionDecorator.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      polandOptionDecorator: Provider<PolandOptionDecorator>,
      commonOptionDecorator: Provider<NavigationOptionViewBinder>,
    ): PolandNavigationOptionProviderFactory = PolandNavigationOptionProviderFactory(
        polandOptionDecorator,
        commonOptionDecorator
    )

    // The argument order matches the constructor: the Poland decorator first, then the common
    // binder.
    @JvmStatic
    public fun newInstance(polandOptionDecorator: PolandOptionDecorator,
        commonOptionDecorator: NavigationOptionViewBinder): PolandNavigationOptionProvider =
        PolandNavigationOptionProvider(polandOptionDecorator, commonOptionDecorator)
  }
}
