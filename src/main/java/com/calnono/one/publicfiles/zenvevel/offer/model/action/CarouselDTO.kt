/*
 * Holds the banners for a creativity action's carousel, possibly null.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO

@Keep
data class CarouselDTO(val banners: List<BannerDTO>? = null)
