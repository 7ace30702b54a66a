/*
 * Holds what a switch row shows and the callbacks it fires; its fields are fixed, so a changed
 * checked state needs a new instance.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.settings.model.SwitchOptionRow

data class WelmeNoOptionSwitch(
    val title: Int,
    val isChecked: Boolean,
    val helpAction: (() -> Unit)? = null,
    val action: (Boolean) -> Unit,
    val tag: SwitchOptionRow,
    val contentDescription: String
) : WelmeNoComposable
