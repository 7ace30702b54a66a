/*
 * Wraps the ordered pages of a fullscreen image list, or null.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
data class ImageListFullscreenDTO(
    val imageFullScreenPages: List<ImageFullscreenPageDTO>? = null
)
