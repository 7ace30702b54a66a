/*
 * Empty renders DateInput disabled with a tinted icon; Filled renders it active.
 */
package com.calnono.flame.components.view.textinput.date

sealed interface DateInputState {
    object Empty : DateInputState
    object Filled : DateInputState
}
