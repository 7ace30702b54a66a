/*
 * Lists the two orientations, horizontal and vertical, that a layout can take.
 */
package com.calnono.flame.components.utils

enum class LayoutOrientation {
    Horizontal,
    Vertical,
}
