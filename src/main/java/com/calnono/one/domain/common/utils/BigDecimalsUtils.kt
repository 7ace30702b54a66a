package com.calnono.one.domain.common.utils

import currency.format.CurrencyFormatConfig
import java.math.BigDecimal

object BigDecimalsUtils {

    private const val DOT = "."
    private const val EMPTY = ""

    @JvmStatic
    fun createFromString(amount: String?): BigDecimal =
        amount?.let {
            // The grouping separator is removed before the decimal separator becomes a dot. In the
            // other order, a grouping separator of "." would erase the new decimal point. For
            // example, "1.234,56" becomes "1234,56" and then "1234.56". Null gives ZERO, and an
            // empty string throws NumberFormatException.
            BigDecimal(
                it.replace(
                    Character.toString(CurrencyFormatConfig.numberSeparator.separator),
                    EMPTY
                ).replace(
                    Character.toString(CurrencyFormatConfig.decimalSeparator.separator),
                    DOT
                )
            )
        } ?: BigDecimal.ZERO

    /**
     * Returns whether the [b1] value is greater or equals than [b2]
     */
    fun isGreaterOrEqual(b1: BigDecimal, b2: BigDecimal): Boolean =
        b1.compareTo(b2).let {
            // compareTo ignores scale, so 1.0 and 1.00 count as equal here.
            it == 0 || it == 1
        }

    /**
     * Returns whether the [b1] value is smaller or equals than [b2]
     */
    fun isSmallerOrEqual(b1: BigDecimal, b2: BigDecimal): Boolean =
        b1.compareTo(b2).let {
            it == 0 || it == -1
        }
}
