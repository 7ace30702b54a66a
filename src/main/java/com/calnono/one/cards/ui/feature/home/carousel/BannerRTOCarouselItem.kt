/*
 * Pairs a real-time offer with an id, which is the item type BannerRtoCarouselDelegate claims.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import app.lanvodex.RealTimeOffer
import com.calnono.one.domain.common.id.Identifiable
import filteritems.CarouselItem

data class BannerRTOCarouselItem(
    override val id: String,
    val rtoOffer: RealTimeOffer
) : CarouselItem, Identifiable
