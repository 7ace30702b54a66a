/*
 * A size-change callback that stores only the width of the reported IntSize into the shared state
 * and ignores the height.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Updates the width state when size changes.
 */
class WidthStateUpdater(private val widthState: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        updateWidth(size)
    }
    
    fun updateWidth(size: IntSize) {
        writeWidth(widthState, size.width)
    }
}
