/*
 * Lists the expiration choices offered for the alias, each with the string resource id of its
 * label, and NONE is declared first.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state

import localization.StringIds

enum class OcAliasExpirationTime(
    val resId: Int
) {
    NONE(StringIds.ocAliasExpirationNone),
    ONE_MONTH(StringIds.ocAliasExpirationOneMonth),
    THREE_MONTHS(StringIds.ocAliasExpirationThreeMonths),
    SIX_MONTHS(StringIds.ocAliasExpirationSixMonths),
    TWELVE_MONTHS(StringIds.ocAliasExpirationTwelveMonths)
}
