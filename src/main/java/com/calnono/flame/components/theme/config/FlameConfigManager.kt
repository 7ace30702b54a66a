/*
 * Holds two themes and, on setUiMode, publishes one of them to FlameConfigState.config: DARK_MODE
 * picks firstConfig and LIGHT_MODE picks secondConfig. The theme that mode selects must be
 * assigned before setUiMode runs, because reading an unassigned theme throws.
 */
package com.calnono.flame.components.theme.config

import theme.FlameTheme

object FlameConfigManager {
    private var firstConfigOrNull: FlameTheme? = null
    private var secondConfigOrNull: FlameTheme? = null

    /**
     * The getter throws a Throwable while the backing field is still null.
     */
    var firstConfig: FlameTheme
        get() = firstConfigOrNull ?: throw Throwable("You need initialize Flame calling FlameInitializer.initFlame(context) in your AndroidApplication")
        set(value) { firstConfigOrNull = value }

    var secondConfig: FlameTheme
        get() = secondConfigOrNull ?: throw Throwable("You need initialize Flame calling FlameInitializer.initFlame(context) in your AndroidApplication")
        set(value) { secondConfigOrNull = value }

    private var uiMode: FlameUIMode = FlameUIMode.LIGHT_MODE

    fun setUiMode(uiMode: FlameUIMode) {
        this.uiMode = uiMode
        FlameConfigState.config = when (uiMode) {
            FlameUIMode.LIGHT_MODE -> secondConfig
            FlameUIMode.DARK_MODE -> firstConfig
        }
    }
}
