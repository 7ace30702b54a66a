/*
 * Lists three ways a drag can be constrained: vertical only, horizontal only, or free on both
 * axes.
 */
package com.calnono.one.ui.compose.layout

enum class DragOrientation{
    Vertical, Horizontal, FreeMovement
}
