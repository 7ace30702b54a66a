/*
 * Creates PublicMenuProvider for Dagger from two Providers: get() resolves the data source and the
 * GartaVoProvider on each call and returns a new provider. create stores the two Providers in a
 * factory, and newInstance builds directly from ready instances.
 */
package app.menu3

import dagger.internal.Factory
import valrito.GartaVoProvider
import javax.inject.Provider

public class PublicMenuProviderFactory(
  private val publicMenuDataSource: Provider<PublicMenuDataSource>,
  private val gartaVoProvider: Provider<GartaVoProvider>,
) : Factory<PublicMenuProvider> {
  override fun `get`(): PublicMenuProvider =
      newInstance(publicMenuDataSource.`get`(), gartaVoProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(publicMenuDataSource: Provider<PublicMenuDataSource>,
        gartaVoProvider: Provider<GartaVoProvider>): PublicMenuProviderFactory =
        PublicMenuProviderFactory(publicMenuDataSource, gartaVoProvider)

    @JvmStatic
    public fun newInstance(publicMenuDataSource: PublicMenuDataSource, gartaVoProvider: GartaVoProvider):
        PublicMenuProvider = PublicMenuProvider(publicMenuDataSource, gartaVoProvider)
  }
}
