/*
 * Lists the shapes a progress bar can be drawn with.
 */
package com.calnono.flame.components.view.bar

enum class ShapeProgressBarOptions { HORIZONTAL, HORIZONTAL_ROUNDED }
