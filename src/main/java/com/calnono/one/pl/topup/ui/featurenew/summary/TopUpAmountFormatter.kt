/*
 * Turns a ValueModel into the amount text for the top-up summary, optionally adding the currency
 * code or wrapping it in the otherAmount string.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import com.calnono.one.strings.StringReplacement
import app.currency2.zloty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import topup.ValueModel

internal fun ValueModel.formatAmount(
    currencySuffix: Boolean = false,
    otherAmountPrefix: Boolean = false,
    stringLoader: LocalizedStrings
): String {
    // A non-positive value yields an empty label; for example, value 0 gives "".
    val amountLabel = if (value > 0) value.toString() else ""
    val amountValue = if (bonus > 0) {
        stringLoader.formatString(
            ResourceIds2.amountWithBonus,
            StringReplacement.forValue().withText(amountLabel),
            StringReplacement.forValue().withNumber(bonus)
        )
    } else {
        amountLabel
    }
    return when {
        // This branch is checked before currencySuffix and uses amountLabel, so a custom amount
        // drops the bonus text but always gets the currency code.
        otherAmountPrefix && custom -> {
            val amountLabelOther = stringLoader.formatString(
                ResourceIds2.otherAmount,
                StringReplacement.forValue().withText(amountLabel)
            )
            "$amountLabelOther ${zloty.code}"
        }
        currencySuffix -> {
            "$amountValue ${zloty.code}"
        }
        else -> amountValue.toString()
    }
}
