package com.calnono.flame.components.view.v2.button.actionlink

/**
 * Defines where the optional icon of an action link component is placed relative to its label.
 */
enum class IconPosition {
    /**
     * XML ints map here through ActionLinkData.toIconPosition, not by ordinal.
     */
    LEFT,
    RIGHT,
    TOP
}
