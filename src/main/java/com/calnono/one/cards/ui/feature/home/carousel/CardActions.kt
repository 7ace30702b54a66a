package com.calnono.one.cards.ui.feature.home.carousel

import com.calnono.one.cards.domain.model.CardState

/**
 * Groups all user action callbacks for card interaction.
 */
data class CardActions(
    val callback: CardCarouselCallback? = null,
    val cvvAction: () -> Unit = {},
    val panAction: (String, String) -> Unit = { _, _ -> },
    val statusTagAction: (CardState, String) -> Unit = { _, _ -> },
    val hiddenTagAction: () -> Unit = {},
    val expandableCardAction: () -> Unit = {}
)
