/*
 * Binds one real-time offer banner. bind hands the offer view, the item's offer and a fresh
 * feedback listener to the injected bindRealTimeOffer callback, then sets a placeholder image. The
 * listener passes only the main offer action outward, as the offer plus the render type's id.
 * Closing an offer does nothing, and id actions go to the interface's own handling.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import app.common.view.getDrawableCompat
import app.resources.StringIds
import com.calnono.one.cards.ui.databinding.ItemOneBannerRtoCarouselBinding
import com.calnono.one.lanvodex.ui.RealTimeOfferView

class BannerRtoCarouselViewHolder(
    private val binding: ItemOneBannerRtoCarouselBinding,
    private val bindRealTimeOffer: (RealTimeOfferView, RealTimeOffer, RealTimeOfferView.FeedBackListener) -> Unit,
    private val cardBannerRtoActionClick: (RealTimeOffer, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bannerRtoCarouselItem: BannerRTOCarouselItem) {
        bindRealTimeOffer(binding.offerView, bannerRtoCarouselItem.rtoOffer, createOfferListener())
        // The image is always reset to the placeholder, whatever the offer holds.
        binding.image.setImageDrawable(getDrawableCompat(StringIds.placeholderIcon))
    }

    private fun createOfferListener() = object : RealTimeOfferView.FeedBackListener {
        override fun onOfferClosed(offer: RealTimeOffer, renderType: Render) {
        }

        override fun onOfferActionWithId(id: String, offer: RealTimeOffer, renderType: Render) {
            super.onOfferActionWithId(id, offer, renderType)
        }

        override fun onOfferMainAction(offer: RealTimeOffer, renderType: Render) {
            cardBannerRtoActionClick.invoke(offer, renderType.id)
        }

    }
}
