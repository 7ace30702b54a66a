/*
 * Holds one home tips section read from JSON keys title and content; a missing key leaves null.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class HomeTipsSectionDTO(
    @c_2("title") val sectionTitle: String? = null,
    @c_2("content") val sectionTips: List<ZenveVelTipDTO>? = null
)
