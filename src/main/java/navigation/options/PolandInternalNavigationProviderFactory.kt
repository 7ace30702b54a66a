/*
 * Dagger factory for PolandInternalNavigationProvider and its single Validatable dependency; get
 * resolves the provider and hands it to newInstance, which constructs a new instance on each call.
 */
package navigation.options

import dagger.internal.Factory
import javax.inject.Provider
import app.customerform.Validatable

class PolandInternalNavigationProviderFactory(
  private val repository: Provider<Validatable>,
) : Factory<PolandInternalNavigationProvider> {
  override fun `get`(): PolandInternalNavigationProvider = newInstance(repository.`get`())

  public companion object {
    @JvmStatic
    public fun create(repository: Provider<Validatable>): PolandInternalNavigationProviderFactory =
        PolandInternalNavigationProviderFactory(repository)

    @JvmStatic
    public fun newInstance(repository: Validatable): PolandInternalNavigationProvider =
        PolandInternalNavigationProvider(repository)
  }
}
