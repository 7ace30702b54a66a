/*
 * Chooses the image-name suffix for each card image size; the normal size adds none.
 */
package app.cards.mapping

import com.calnono.one.domain.type.cards.CardImageSizeModel

fun CardImageSizeModel.toImageSuffix() = when (this) {
    CardImageSizeModel.MINIATURE -> "m"
    CardImageSizeModel.LARGE -> "L"
    CardImageSizeModel.NORMAL -> ""
}
