/*
 * Holds one theme value, read from FlameConfigState.config on first access.
 */
package com.calnono.flame.components.view.list

import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

object OneListTheme {
    val theme: FlameTheme = FlameConfigState.config
}
