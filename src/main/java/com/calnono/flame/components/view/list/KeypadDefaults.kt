/*
 * Holds keypad defaults: three null values typed Nothing? and a theme read from FlameConfigState.
 */
package com.calnono.flame.components.view.list

import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

object KeypadDefaults {

    val noneFirst: Nothing? = null
    val noneSecond: Nothing? = null
    val noneThird: Nothing? = null
    val theme: FlameTheme = FlameConfigState.theme
}
