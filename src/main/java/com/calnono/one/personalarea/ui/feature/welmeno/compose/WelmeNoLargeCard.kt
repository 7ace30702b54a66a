/*
 * Describes a large card: drawable icon, string title, two optional description ids defaulting to
 * null, a nullable action and a PhoneFrontRow tag.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.settings.model.PhoneFrontRow

internal data class WelmeNoLargeCard(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val description: Int? = null,
    val specialDescription: Int? = null,
    val action: WelmeNoNavigationAction?,
    val tag: PhoneFrontRow
) : WelmeNoCardItem
