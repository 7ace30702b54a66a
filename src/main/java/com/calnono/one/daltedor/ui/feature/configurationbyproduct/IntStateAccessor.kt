/*
 * Reads and writes the intValue of a MutableIntState through top-level helpers used for a stored
 * width.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

/**
 * Reads and writes the integer value of a mutable state.
 */
private object IntStateAccessor {
    fun readIntValue(state: androidx.compose.runtime.MutableIntState): Int {
        return state.intValue
    }
    
    fun writeIntValue(state: androidx.compose.runtime.MutableIntState, newValue: Int) {
        state.intValue = newValue
    }
}

/**
 * Reading intValue during composition, layout or drawing registers that reader, so it updates when
 * the value changes.
 */
internal fun readWidth(widthState: androidx.compose.runtime.MutableIntState): Int {
    return IntStateAccessor.readIntValue(widthState)
}

internal fun writeWidth(widthState: androidx.compose.runtime.MutableIntState, value: Int) {
    IntStateAccessor.writeIntValue(widthState, value)
}
