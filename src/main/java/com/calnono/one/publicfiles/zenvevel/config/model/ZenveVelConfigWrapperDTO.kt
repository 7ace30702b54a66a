/*
 * Top-level JSON wrapper where zenveVelConfig holds the config and key homeTips fills
 * homeTipsSections; both default to null.
 */
package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ZenveVelConfigWrapperDTO(
    val zenveVelConfig: ZenveVelConfigDTO? = null,
    @c_2("homeTips") val homeTipsSections: List<HomeTipsSectionDTO>? = null
)
