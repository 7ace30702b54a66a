package com.calnono.flame.components.view.v2.pagecontrol

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Data interface for viewpager indicator decoration.
 */
public interface PageControlDecoration {
    /**
     * Display type of the indicator.
     */
    public val type: PageControlType

    /**
     * Color of the indicator, taken from the color scheme.
     */
    public val defaultColor: (ButtonColorScheme) -> Color
        get() = { scheme -> scheme.defaultIndicatorColor }

    /**
     * Color of the selected indicator, taken from the color scheme.
     */
    public val selectedColor: (ButtonColorScheme) -> Color
        get() = { scheme -> scheme.selectedIndicatorColor }

    /**
     * Duration of the transition animation.
     */
    public val animationDuration: Int
        get() = 150
}
