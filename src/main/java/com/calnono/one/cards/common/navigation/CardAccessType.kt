package com.calnono.one.cards.common.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * Access types returned by BrilaTo.getAccessTypeTo for its card screens.
 */
enum class CardAccessType : AccessType {
    TO_CARD_HOME,
    TO_CARD_HOME_MY_BUSINESS,
    TO_CARD_DETAIL,
    TO_RELATED_CARD_TRANSACTIONS,
    TO_EASY_PAY_TRANSACTION_DETAIL,
    TO_TRANSACTION_DETAIL,
    TO_CARD_CONTROLS,
    TO_CARD_END_PIN,
    TO_CARD_CVV_PAN_AUTH_END,
    TO_CARD_NEXT_SETTLEMENT
}
