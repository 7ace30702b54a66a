package com.calnono.one.ui.compose.chartbar

/**
 * MIXED is separate from ONLY_SOLID and ONLY_LINED; it is not their combination.
 */
enum class ColorStatusType {
    ONLY_SOLID,
    ONLY_LINED,
    MIXED
}
