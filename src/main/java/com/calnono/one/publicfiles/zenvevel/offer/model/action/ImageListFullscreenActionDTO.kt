/*
 * Action of type IMAGE_LIST_FULLSCREEN holding a top title and the fullscreen image pages.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class ImageListFullscreenActionDTO(
    val topTitle: String? = null,
    val imageListFullscreen: ImageListFullscreenDTO? = null
) : ActionDTO(Type.IMAGE_LIST_FULLSCREEN)
