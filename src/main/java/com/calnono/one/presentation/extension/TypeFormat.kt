/*
 * Number pattern strings with thousands grouping, from no decimals up to six fixed decimals.
 */
package com.calnono.one.presentation.extension

enum class TypeFormat (val format: String) {
    DEFAULT("#,##0.00"),
    WITHOUT_DECIMAL("#,##0"),
    THREE_DECIMAL(" #,##0.000"),
    FOUR_DECIMAL(" #,##0.0000"),
    FIVE_DECIMAL(" #,##0.00000"),
    SIX_DECIMAL(" #,##0.000000")
}
