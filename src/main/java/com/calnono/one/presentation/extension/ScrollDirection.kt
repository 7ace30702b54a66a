/*
 * Two scroll targets, TOP and BOTTOM, carrying no data.
 */
package com.calnono.one.presentation.extension

enum class ScrollDirection {
    TOP,
    BOTTOM
}
