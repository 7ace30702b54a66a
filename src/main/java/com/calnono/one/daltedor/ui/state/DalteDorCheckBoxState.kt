/*
 * Two-state checkbox model with helpers to convert from an enabled Boolean and back. fromEnabled
 * and isOn are exact inverses.
 */
package com.calnono.one.daltedor.ui.state

enum class DalteDorCheckBoxState {

    ON, OFF;

    companion object {
        fun fromEnabled(enabled: Boolean): DalteDorCheckBoxState {
            return if (enabled) ON
            else OFF
        }

        fun isOn(state: DalteDorCheckBoxState): Boolean {
            return when (state) {
                ON -> true
                else -> false
            }
        }
    }
}
