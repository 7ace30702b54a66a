/*
 * Places a tab badge either to the right or at the icon's corner.
 */
package com.calnono.flame.components.view.v2.tab

public enum class TabBadgePosition {
    RIGHT,
    ICON_CORNER,
}
