/*
 * Pairs optional button text and a banner with the action to run; every field defaults to null.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO

@Keep
data class ActionButtonDTO(
    val text: String? = null,
    val banner: BannerDTO? = null,
    val action: ActionDTO? = null
)
