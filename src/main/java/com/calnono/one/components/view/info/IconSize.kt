/*
 * Two sealed subclasses with private constructors, each giving one shared instance; size holds the
 * dp value as a plain Float, 24 for the default size and 0 for wrap content.
 */
package com.calnono.one.components.view.info

import androidx.compose.ui.unit.dp

sealed class IconSize(val size: Float) {
    class DefaultIconSize private constructor() : IconSize(24.dp.value) {
        companion object {
            val instance: DefaultIconSize = DefaultIconSize()
        }
    }

    class WrapContentIconSize private constructor() : IconSize(0.dp.value) {
        companion object {
            val instance: WrapContentIconSize = WrapContentIconSize()
        }
    }
}
