/*
 * Gson target for one response that pairs a ribbon list with a whats-new campaign list.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RibbonAndWhatsNewDTO(
    @SerializedName("ribbon") val ribbon: List<RibbonInfoDTO>,
    @SerializedName("whatsNew") val whatsNew: List<WhatsNewDTO>
)
