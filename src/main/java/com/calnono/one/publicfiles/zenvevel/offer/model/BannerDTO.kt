/*
 * Describes a banner image by size, url and accessibility text; width and height default to zero.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model

import androidx.annotation.Keep

@Keep
data class BannerDTO(
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = null,
    val accessibilityDescription: String? = null
)
