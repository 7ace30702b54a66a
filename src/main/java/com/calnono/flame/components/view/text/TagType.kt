/*
 * Defines the set of tag styles, each pairing a numeric value with three color functions and an
 * icon size. The color functions are the singleton objects in this package. A renderer passes its
 * ButtonColorScheme to each one to get the fill, border and text colors, so no entry is tied to
 * one theme. fromValue turns a stored integer back into an entry through a map built once from all
 * entries.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * value is the integer key that fromValue looks up. The entries use 0 through 12 with no repeats,
 * so each number maps back to exactly one entry.
 */
enum class TagType(
    val value: Int,
    val backgroundColor: (ButtonColorScheme) -> Color,
    val borderColor: (ButtonColorScheme) -> Color,
    val textColor: (ButtonColorScheme) -> Color,
    val iconSize: Dp = 16.dp
) {
    PRIMARY(
        value = 0,
        backgroundColor = PrimaryBackgroundColor,
        borderColor = PrimaryBorderColor,
        textColor = PrimaryTextColor
    ),
    PRIMARY_INVERSE(
        value = 1,
        backgroundColor = PrimaryInverseBackgroundColor,
        borderColor = PrimaryInverseBorderColor,
        textColor = PrimaryInverseTextColor
    ),
    DISABLE(
        value = 2,
        backgroundColor = DisableBackgroundColor,
        borderColor = DisableBorderColor,
        textColor = DisableTextColor
    ),
    DISABLE_INVERSE(
        value = 3,
        backgroundColor = DisableInverseBackgroundColor,
        borderColor = DisableInverseBorderColor,
        textColor = DisableInverseTextColor
    ),
    INACTIVE(
        value = 4,
        backgroundColor = InactiveBackgroundColor,
        borderColor = InactiveBorderColor,
        textColor = InactiveTextColor
    ),
    DEFAULT(
        value = 5,
        backgroundColor = DefaultBackgroundColor,
        borderColor = DefaultBorderColor,
        textColor = DefaultTextColor
    ),
    SUCCESS(
        value = 6,
        backgroundColor = SuccessBackgroundColor,
        borderColor = SuccessBorderColor,
        textColor = SuccessTextColor
    ),
    PENDING(
        value = 7,
        backgroundColor = PendingBackgroundColor,
        borderColor = PendingBorderColor,
        textColor = PendingTextColor
    ),
    ALERT(
        value = 8,
        backgroundColor = AlertBackgroundColor,
        borderColor = AlertBorderColor,
        textColor = AlertTextColor
    ),
    /**
     * APPLIED_FILTER is the one entry that overrides iconSize, using 20.dp instead of the default
     * 16.dp.
     */
    APPLIED_FILTER(
        value = 9,
        backgroundColor = AppliedFilterBackgroundColor,
        borderColor = AppliedFilterBorderColor,
        textColor = AppliedFilterTextColor,
        iconSize = 20.dp
    ),
    WARNING(
        value = 10,
        backgroundColor = WarningBackgroundColor,
        borderColor = WarningBorderColor,
        textColor = WarningTextColor
    ),
    PROMOTION(
        value = 11,
        backgroundColor = PromotionBackgroundColor,
        borderColor = PromotionBorderColor,
        textColor = PromotionTextColor
    ),
    NEW(
        value = 12,
        backgroundColor = NewBackgroundColor,
        borderColor = NewBorderColor,
        textColor = NewTextColor
    );

    companion object {

        /**
         * Returns null for any integer without an entry, for example 13 or -1, instead of
         * throwing, so callers must handle the missing case.
         */
        fun fromValue(status: Int): TagType? = map[status]

        /**
         * Built when the companion is first used. associateBy keeps the last entry for a repeated
         * key, so a duplicate value would silently hide an earlier entry.
         */
        val map = values().associateBy(TagType::value)
    }
}
