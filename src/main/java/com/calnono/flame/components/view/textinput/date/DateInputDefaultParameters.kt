/*
 * Supplies the default arguments DateInput falls back on: a Filled starting state, the date-input
 * icon key, the shared theme config, null text extras and click callback, and a body text style
 * that varies with enabled.
 */
package com.calnono.flame.components.view.textinput.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ids3.IconKeys
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

object DateInputDefaultParameters {

    internal val initialState: DateInputState =
        DateInputState.Filled

    internal val defaultColor: Int = IconKeys.dateInputIcon

    val shape: FlameTheme = FlameConfigState.config

    val label: String? = null

    val suffix: String? = null

    val placeholder: String? = null

    /**
     * Typed Nothing? so it can only ever be null, which still fits DateInput's nullable onClick
     * parameter.
     */
    val onClick: Nothing? = null

    @Composable
    fun getTextStyle(enabled: Boolean): TextStyle {
        return FlameComposeTextStyle.bodyXLargeRegular(enabled)
    }
}
