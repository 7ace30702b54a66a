/*
 * Lists three credit-limit warning levels as home items, each pairing a title string, a subtitle
 * string and an icon resource.
 */
package com.calnono.one.cards.ui.feature.home

import icons.IconIds
import app.resources.StringIds

enum class CoreCreditCardWarningDialogType(
    override val titleResId: Int,
    override val subtitleResId: Int,
    override val iconResId: Int
) : CardHomeItem {
    CLOSE_TO_CREDIT_LIMIT(
        StringIds.closeToCreditLimitTitle,
        StringIds.closeToCreditLimitSubtitle,
        IconIds.warningIcon
    ),
    /**
     * Both higher levels share the severe warning icon, so only their strings set them apart.
     */
    VERY_CLOSE_TO_CREDIT_LIMIT(
        StringIds.veryCloseToCreditLimitTitle,
        StringIds.veryCloseToCreditLimitSubtitle,
        IconIds.severeWarningIcon
    ),
    OVER_CREDIT_LIMIT(
        StringIds.overCreditLimitTitle,
        StringIds.overCreditLimitSubtitle,
        IconIds.severeWarningIcon
    )
}
