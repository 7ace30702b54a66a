/*
 * One fullscreen page: an image URL plus the action tied to it.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
data class ImageFullscreenPageDTO(
    val imageUrl: String? = null,
    val action: ActionDTO? = null
)
