package com.calnono.flame.components.view.button

import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Object holding the Flame theme configuration read when it is first accessed.
 */
internal object ThemeProvider {
    /**
     * Captured once when the object is first initialized; later reassigning
     * FlameConfigState.config does not update it.
     */
    val theme: FlameTheme = FlameConfigState.config
}
