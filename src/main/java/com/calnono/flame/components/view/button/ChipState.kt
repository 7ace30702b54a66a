/*
 * Maps integer codes to chip appearances: each entry carries an enabled flag, an elevation flag
 * and color lambdas that take a ButtonColorScheme receiver. The companion map turns an integer
 * read from XML back into a state.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

enum class ChipState(
    val value: Int,
    val enabled: Boolean,
    val elevation: Boolean,
    val backgroundColor: ButtonColorScheme.() -> Color,
    val borderColor: ButtonColorScheme.() -> Color?,
    val textColor: ButtonColorScheme.() -> Color
) {
    ENABLED(
        value = 0,
        enabled = true,
        elevation = true,
        backgroundColor = {
            enabledBackground()
        },
        borderColor = { null },
        textColor = {
            primary()
        }
    ),
    ACTIVE(
        value = 1,
        enabled = true,
        elevation = false,
        backgroundColor = {
            activeBackground()
        },
        borderColor = {
            primary()
        },
        textColor = {
            primary()
        }
    ),
    DISABLED(
        value = 2,
        enabled = false,
        elevation = false,
        backgroundColor = {
            disabledBackground
        },
        borderColor = { null },
        textColor = {
            disabledText()
        }
    );

    companion object {
        /**
         * Keys are each entry's value, so fromValue(1) returns ACTIVE and an unknown number such
         * as 5 returns null. Values must stay unique, because associateBy keeps only the last
         * entry for a repeated key.
         */
        val map = entries.associateBy(ChipState::value)
        fun fromValue(status: Int) = map[status]
    }
}
