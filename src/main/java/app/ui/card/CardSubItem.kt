package app.ui.card

import app.ui.wrapper.FlameImage

/**
 * An element of a card's custom row ([CardItem.CustomRow]): a tag or an action link
 * ([TagComponent]) or an icon.
 */
sealed interface CardSubItem {
    data class Icon(
        val image: FlameImage,
        val contentDescription: String? = null
    ) : CardSubItem
}
