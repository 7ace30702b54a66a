/*
 * Holds a single carousel shortcut variant, SIMPLE, at position 0.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

enum class CarouselShortcutType(val position : Int) {
    SIMPLE(0)
}
