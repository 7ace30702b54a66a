/*
 * Describes a text option entry, where only title, action, tag and contentDescription lack
 * defaults, so action must be passed even when null. The arrow is visible and flameTag is off
 * unless set.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.common.kotlin.Unit
import app.settings.model.TextOptionRow
import kotlin.jvm.functions.Function0

data class WelmeNoOptionText(
    val title: Int,
    val text: String? = null,
    val helpAction: Function0<Unit>? = null,
    val action: WelmeNoNavigationAction?,
    val visibleArrow: Boolean = true,
    val tag: TextOptionRow,
    val contentDescription: String,
    val flameTag: Boolean = false
) : WelmeNoComposable
