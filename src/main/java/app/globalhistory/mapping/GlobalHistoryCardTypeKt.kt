/*
 * Null-safe checks on an optional card type: whether one is present, and whether it is CREDIT.
 */
package app.globalhistory.mapping

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCardType

fun GlobalHistoryCardType?.hasCardType(): Boolean {
    return this != null
}

fun GlobalHistoryCardType?.isCredit() = when (this) {
    GlobalHistoryCardType.CREDIT -> true
    else -> false
}
