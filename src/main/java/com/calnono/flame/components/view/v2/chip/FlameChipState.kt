/*
 * Describes the three chip states, each carrying an integer code, enabled and elevation flags, and
 * lambdas that pick background, border and text colors from a ButtonColorScheme. The companion map
 * turns a stored integer code back into its state.
 */
package com.calnono.flame.components.view.v2.chip

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Enum with FlameChipView states.
 */
public enum class FlameChipState(
    public val `value`: Int,
    public val enabled: Boolean,
    public val elevation: Boolean,
    public val backgroundColor: (ButtonColorScheme) -> Color?,
    public val borderColor: (ButtonColorScheme) -> Color?,
    public val textColor: (ButtonColorScheme) -> Color?,
) {
    ENABLED(
        0,
        true,
        true,
        { colorScheme -> colorScheme.enabledBackgroundColor },
        { null },
        { colorScheme -> colorScheme.enabledTextColor },
    ),

    DISABLED(
        1,
        false,
        false,
        { colorScheme -> colorScheme.disabledBackgroundColor },
        { null },
        { colorScheme -> colorScheme.disabledTextColor },
    ),

    /**
     * Only this state draws a border, and it reuses the enabled text color for it; the other two
     * states return null for the border.
     */
    ACTIVE(
        2,
        true,
        false,
        { colorScheme -> colorScheme.activeBackgroundColor },
        { colorScheme -> colorScheme.enabledTextColor },
        { colorScheme -> colorScheme.enabledTextColor },
    ),
    ;

    public companion object {
        public val map: Map<Int, FlameChipState> = FlameChipState.values().associateBy(FlameChipState::`value`)

        /**
         * An unknown code such as 3 gives null rather than a default state.
         */
        public fun fromValue(status: Int): FlameChipState? = map[status]
    }
}
