/*
 * Gives implementers BigDecimal formatting extensions backed by the NumberFormat they supply, with
 * fraction digits defaulting to the value's own scale.
 */
package com.dorrebex.android.toolkit

import java.math.BigDecimal
import java.text.NumberFormat

interface NumberFormatsProvider {
    val numberFormat: NumberFormat

    fun BigDecimal.format(): String = numberFormat.format(this)

    fun BigDecimal.formatWithFractionDigits(
        digits: Int = scale(),
    ): String = numberFormat.formatWithFractionDigits(this, digits)
}
