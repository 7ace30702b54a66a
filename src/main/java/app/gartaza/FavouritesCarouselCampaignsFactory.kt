/*
 * The object itself is the factory, so create returns this. get() builds a new
 * FavouritesCarouselCampaigns on every call.
 */
package app.gartaza

import dagger.internal.Factory

object FavouritesCarouselCampaignsFactory : Factory<FavouritesCarouselCampaigns> {
    @JvmStatic
    fun create(): FavouritesCarouselCampaignsFactory = this

    @JvmStatic
    fun newInstance(): FavouritesCarouselCampaigns = FavouritesCarouselCampaigns()

    override fun `get`(): FavouritesCarouselCampaigns = newInstance()
}
