/*
 * Names the two modes that initFlame passes to FlameConfigManager.setUiMode.
 */
package com.calnono.flame.components.theme.config

enum class FlameUIMode {
    LIGHT_MODE,
    DARK_MODE
}
