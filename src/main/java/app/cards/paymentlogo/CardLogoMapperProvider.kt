/*
 * Dagger factory for CardLogoMapper. get() reads the image provider at call time and builds a new
 * mapper on each call. create() only wraps the provider, and newInstance() builds a mapper from an
 * already resolved provider.
 */
package app.cards.paymentlogo

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.images.CardImageProvider

public class CardLogoMapper_Factory(
  private val productLogoProviderProvider: a_2<CardImageProvider>
) : e_2<CardLogoMapper> {
  override fun `get`(): CardLogoMapper = newInstance(productLogoProviderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(productLogoProvider: a_2<CardImageProvider>): CardLogoMapper_Factory =
        CardLogoMapper_Factory(productLogoProvider)

    @JvmStatic
    public fun newInstance(productLogoProvider: CardImageProvider): CardLogoMapper =
        CardLogoMapper(productLogoProvider)
  }
}
