/*
 * Pairs an outer button size with an inner icon size, offered as four fixed presets and one custom
 * option whose Dp values callers read directly.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Outer button size and inner icon size of an icon action button. */
sealed class KoinContainer(
    val buttonSize: Dp,
    val iconSize: Dp,
) {

    object StandardButtonSize :
        KoinContainer(32.dp, 24.dp)

    object LargeButtonSize :
        KoinContainer(64.dp, 24.dp)

    object MediumButtonSize :
        KoinContainer(48.dp, 20.dp)

    object CompactButtonSize :
        KoinContainer(32.dp, 16.dp)

    /**
     * Takes both sizes as given; nothing here compares the icon size with the button size.
     */
    class CustomButtonSize(
        buttonSize: Dp,
        iconSize: Dp
    ) :
        KoinContainer(buttonSize, iconSize)
}
