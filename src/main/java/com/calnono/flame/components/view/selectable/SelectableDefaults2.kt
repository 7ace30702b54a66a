/*
 * Shared defaults for selectables: the FlameConfigState config plus two identical
 * IconActionButtonState values pairing CompactButtonSize with TertiaryButtonColors.
 */
package com.calnono.flame.components.view.selectable

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.Options as ButtonColors3
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize2

object SelectableDefaults2 {
    /**
     * Captured once, when this object is first accessed, so a later reassignment of
     * FlameConfigState.config is not picked up here.
     */
    val defaultTheme = FlameConfigState.config

    // Always null; kept as typed placeholders.
    val emptyFirst = null
    val defaultState = IconActionButtonState(ButtonSize2.CompactButtonSize, ButtonColors3.TertiaryButtonColors)
    val emptySecond = null
    /**
     * Equal to defaultState under data-class equality.
     */
    val fallbackState = IconActionButtonState(ButtonSize2.CompactButtonSize, ButtonColors3.TertiaryButtonColors)
}
