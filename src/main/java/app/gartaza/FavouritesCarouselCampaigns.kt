/*
 * Supplies ZenveVelCampaignsRepository with a fixed one-item key list. getKeys builds a new list
 * on each call from a constant string.
 */
package app.gartaza

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import quatanex.ZenveVelCampaignsRepository

@AppScope
@ContributesBinding(AppScope::class)
class FavouritesCarouselCampaigns @Inject constructor() : ZenveVelCampaignsRepository {

    private val carouselKey = "showFavouritesCarousel"
    override fun getKeys(): List<String> = listOf(carouselKey)
}
