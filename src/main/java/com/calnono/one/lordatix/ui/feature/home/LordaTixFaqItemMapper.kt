package com.calnono.one.lordatix.ui.feature.home

import com.calnono.one.presentation.manager.image.ImageManager
import lordatix.LordaTixFaqModel

/**
 * Copies the FAQ fields unchanged. Both image and video go through toImageUrl with the same
 * imageManager.
 */
fun LordaTixFaqModel.map(
    imageManager: ImageManager,
): LordaTixFaqItem {
    return LordaTixFaqItem(
        id = id,
        question = question,
        answer = answer,
        icon = icon,
        image = LordaTixFaqItem.toImageUrl(
            url = image,
            imageManager = imageManager,
        ),
        video = LordaTixFaqItem.toImageUrl(
            url = video,
            imageManager = imageManager,
        ),
        action = action,
    )
}
