/*
 * Lists card screens as internal navigation targets, each exposing its constant name and a deep
 * link string.
 */
package com.calnono.one.pl.cards.common

import com.calnono.one.domain.common.navigation.InternalNavigation

internal enum class PolandBrilaTo : InternalNavigation {
    CARDS_CAROUSEL,
    CARD_WITH_HOLDINGS,
    CARD_GENERATE_QR_CODE,
    CARD_REFUND_FOR_PURCHASES,
    CREDIT_CARD_REPAYMENT,
    CREDIT_CARD_REPAYMENT_SELECTION,
    CARD_GOOGLE_WALLET,
    CONTACTLESS_PAYMENT,
    CARD_GOOGLE_WALLET_ADDED,
    CARD_RESTRICTION,
    CARD_RESTRICTION_SMALL,
    CARD_PROVISIONING;

    /**
     * Set per constant from its declared name, so CARD_RESTRICTION gives "CARD_RESTRICTION".
     */
    override val navigationName: String = this.name
    /**
     * Six entries have a deep link and the rest get an empty string; CARD_RESTRICTION_SMALL, not
     * CARD_RESTRICTION, maps to "card_restriction".
     */
    override val deepLink: String
        get() = when (this) {
            CARDS_CAROUSEL -> "cards_carusel"
            CREDIT_CARD_REPAYMENT_SELECTION -> "credit_card_repayment_selection"
            CONTACTLESS_PAYMENT -> "contactless_payment"
            CARD_RESTRICTION_SMALL -> "card_restriction"
            CARD_GOOGLE_WALLET_ADDED -> "card_google_wallet_added"
            CARD_PROVISIONING -> "card_priovisioning"
            else -> ""
        }
}
