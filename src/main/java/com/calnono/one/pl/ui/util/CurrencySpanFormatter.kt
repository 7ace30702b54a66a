package com.calnono.one.pl.ui.util

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import currency.format.CurrencyFormatConfig

internal object CurrencySpanFormatter {
    fun formatAmount(amount: String): SpannableString {
        val text = SpannableString(amount)
        // The amount must contain the decimal separator. Otherwise the index is -1 and setSpan
        // throws.
        val separatorIndex = amount.indexOf(CurrencyFormatConfig.decimalSeparator.separator)

        // Apply the span from the separator on, to the decimals and
        // the currency sign
        text.setSpan(RelativeSizeSpan(0.5f), separatorIndex, amount.length, 0)
        return text
    }
}
