/*
 * Provides the carousel adapter's view type for real-time offer banners. It claims positions
 * holding a BannerRTOCarouselItem and inflates the banner layout into a
 * BannerRtoCarouselViewHolder, passing along the two callbacks it was built with. On full binds
 * only, it binds that holder to its item.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.RealTimeOffer
import com.calnono.one.cards.ui.databinding.ItemOneBannerRtoCarouselBinding
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import filteritems.CarouselItem

class BannerRtoCarouselDelegate(
    private val bindRealTimeOffer: (RealTimeOfferView, RealTimeOffer, RealTimeOfferView.FeedBackListener) -> Unit,
    private val cardBannerRtoActionClick: (RealTimeOffer, String) -> Unit,
) : c_2<List<CarouselItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOneBannerRtoCarouselBinding.inflate(inflater, parent, false)
        return BannerRtoCarouselViewHolder(
            binding,
            bindRealTimeOffer,
            cardBannerRtoActionClick
        )
    }

    /**
     * Only BannerRTOCarouselItem entries belong to this delegate, which is what lets the casts in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<CarouselItem>, position: Int): Boolean =
        items[position] is BannerRTOCarouselItem

    override fun onBindViewHolder(
        items: List<CarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as BannerRtoCarouselViewHolder).let { cardBrtHolder ->
            if (payloads.isEmpty()) {
                // Partial updates that carry payloads leave the holder untouched; only a full bind
                // rebinds the offer and image.
                cardBrtHolder.bind(items[position] as BannerRTOCarouselItem)
            }
        }
    }
}
