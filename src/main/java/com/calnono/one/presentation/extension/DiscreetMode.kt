/*
 * Masking choices, each holding a fixed placeholder text in value.
 */
package com.calnono.one.presentation.extension

enum class DiscreetMode (val value: String) {
    DOT("······"),
    DASH("--")
}
