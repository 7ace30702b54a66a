/*
 * Dagger factory for LorroRenBrilaToResolver. create() wraps a Provider for deferred use, and
 * provideNavigationResolver builds the resolver straight from an existing handler.
 */
package app.lorroren.cards

import javax.inject.Provider
import dagger.internal.Factory
import app.lannedor.GartaZaHandler

/**
 * Every get() builds a new resolver, reading the GartaZaHandler from the provider at that
 * moment.
 */
public class LorroRenBrilaToResolverFactory(
  private val lorroRenCardsRepository: Provider<GartaZaHandler>
) : Factory<LorroRenBrilaToResolver> {
  public override fun `get`(): LorroRenBrilaToResolver =
      provideNavigationResolver(lorroRenCardsRepository.`get`())

  public companion object {
    @JvmStatic
    public fun create(lorroRenCardsRepository: Provider<GartaZaHandler>):
        LorroRenBrilaToResolverFactory =
        LorroRenBrilaToResolverFactory(lorroRenCardsRepository)

    // Builds the resolver directly, so it can be called without a factory instance.
    @JvmStatic
    public fun provideNavigationResolver(lorroRenCardsRepository: GartaZaHandler):
        LorroRenBrilaToResolver =
        LorroRenBrilaToResolver(lorroRenCardsRepository)
  }
}
