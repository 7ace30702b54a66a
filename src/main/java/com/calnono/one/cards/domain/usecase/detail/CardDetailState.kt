package com.calnono.one.cards.domain.usecase.detail

import app.cards.model.CardModel
import app.cards.model.CardSummary

/**
 * Class used to hold card detail data
 * @param card the card model
 * @param isStateActionAvailable false if action that changes state must be disabled
 * @param detail card details
 * @param isEnabledPan true if the PAN is enabled
 */
open class CardDetailState(
    val card: CardModel,
    val isStateActionAvailable: Boolean,
    val detail: CardSummary,
    val isEnabledPan: Boolean = false
)
