package com.calnono.flame.components.view.alert.toast

/**
 * Enum class representing the position of the toast view.
 */
enum class ToastViewPosition {
    /**
     * Places the toast view at the top of the screen.
     */
    Top,
    /**
     * Places the toast view at the bottom of the screen.
     */
    Bottom
}
