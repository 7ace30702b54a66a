/*
 * Groups ten integer font-size tokens of a theme; @Keep preserves the field names that JSON
 * parsing matches against.
 */
package com.calnono.flame.components.theme.dto

import androidx.annotation.Keep

@Keep
data class Font(
    val sizeFont10: Int,
    val sizeFont01: Int,
    val sizeFont02: Int,
    val sizeFont03: Int,
    val sizeFont04: Int,
    val sizeFont05: Int,
    val sizeFont06: Int,
    val sizeFont07: Int,
    val sizeFont08: Int,
    val sizeFont09: Int
)
