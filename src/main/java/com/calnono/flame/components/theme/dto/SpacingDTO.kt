/*
 * Holds seventeen theme spacing values as plain Float fields and turns them into a Spacing object
 * of Dp values. The DTO is filled first, then toFlameSpacing produces the Compose-ready form;
 * there is no shared state and no validation step.
 */
package com.calnono.flame.components.theme.dto

import androidx.compose.ui.unit.Dp as h_2
import androidx.annotation.Keep
import app.ui.spacing.Spacing

/**
 * Keep stops code shrinking from removing or renaming the class and its properties, so they stay
 * as declared.
 */
@Keep
data class SpacingDTO(
    val sizeSpacing00: Float,
    val sizeSpacing01: Float,
    val sizeSpacing02: Float,
    val sizeSpacing03: Float,
    val sizeSpacing04: Float,
    val sizeSpacing05: Float,
    val sizeSpacing06: Float,
    val sizeSpacing07: Float,
    val sizeSpacing08: Float,
    val sizeSpacing09: Float,
    val sizeSpacing10: Float,
    val sizeSpacing11: Float,
    val sizeSpacing12: Float,
    val sizeSpacing13: Float,
    val sizeSpacing14: Float,
    val sizeSpacing15: Float,
    val sizeSpacing20: Float,
) {

    /**
     * Copies each field into the same-named Spacing parameter by wrapping the Float as a Dp
     * through the h_2 alias, with no scaling or rounding, so 8.0f becomes 8.dp; negative values
     * pass through unchanged.
     */
    fun toFlameSpacing(): Spacing =
        Spacing(
            sizeSpacing00 = h_2(sizeSpacing00),
            sizeSpacing01 = h_2(sizeSpacing01),
            sizeSpacing02 = h_2(sizeSpacing02),
            sizeSpacing03 = h_2(sizeSpacing03),
            sizeSpacing04 = h_2(sizeSpacing04),
            sizeSpacing05 = h_2(sizeSpacing05),
            sizeSpacing06 = h_2(sizeSpacing06),
            sizeSpacing07 = h_2(sizeSpacing07),
            sizeSpacing08 = h_2(sizeSpacing08),
            sizeSpacing09 = h_2(sizeSpacing09),
            sizeSpacing10 = h_2(sizeSpacing10),
            sizeSpacing11 = h_2(sizeSpacing11),
            sizeSpacing12 = h_2(sizeSpacing12),
            sizeSpacing13 = h_2(sizeSpacing13),
            sizeSpacing14 = h_2(sizeSpacing14),
            sizeSpacing15 = h_2(sizeSpacing15),
            sizeSpacing20 = h_2(sizeSpacing20),
        )
}
