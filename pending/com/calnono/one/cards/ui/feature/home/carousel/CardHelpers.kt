package com.calnono.one.cards.ui.feature.home.carousel

import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * Groups helper utilities for card display logic.
 */
data class CardHelpers(
    val stringLoader: LocalizedStrings,
    val timeManager: TimeManager,
    val cardDecorator: CardDetailMapper,
)
