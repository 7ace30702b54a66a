/*
 * Lists the credit-limit warnings that act as card home items, with each constant supplying a
 * title, subtitle and icon resource through the CardHomeItem properties.
 */
package com.calnono.one.pl.cards.ui.feature.home

import com.calnono.one.cards.ui.feature.home.CardHomeItem
import app.activity.result.ColorRes
import app.resources5.ResourceIds2
import app.resources.StringIds

enum class PolandCreditCardWarningDialogType(
    override val titleResId: Int,
    override val subtitleResId: Int,
    override val iconResId: Int
) : CardHomeItem {
    CLOSE_TO_CREDIT_LIMIT(
        ResourceIds2.closeToCreditLimitTitle,
        ResourceIds2.closeToCreditLimitSubtitle,
        StringIds.warningIcon
    ),
    /**
     * Shares the alert icon with OVER_CREDIT_LIMIT, while CLOSE_TO_CREDIT_LIMIT uses the warning
     * icon.
     */
    VERY_CLOSE_TO_CREDIT_LIMIT(
        ResourceIds2.veryCloseToCreditLimitTitle,
        ResourceIds2.veryCloseToCreditLimitSubtitle,
        StringIds.alertIcon
    ),
    OVER_CREDIT_LIMIT(
        ResourceIds2.overCreditLimitTitle,
        ColorRes.overCreditLimitSubtitle,
        StringIds.alertIcon
    )
}
