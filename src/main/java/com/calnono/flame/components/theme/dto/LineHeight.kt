/*
 * Groups ten integer line-height tokens, filled from the "line-height" JSON object that SizeDTO
 * maps onto this class.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep

@Keep
data class LineHeight(
    val sizeLineHeight10: Int,
    val sizeLineHeight01: Int,
    val sizeLineHeight02: Int,
    val sizeLineHeight03: Int,
    val sizeLineHeight04: Int,
    val sizeLineHeight05: Int,
    val sizeLineHeight06: Int,
    val sizeLineHeight07: Int,
    val sizeLineHeight08: Int,
    val sizeLineHeight09: Int
)
