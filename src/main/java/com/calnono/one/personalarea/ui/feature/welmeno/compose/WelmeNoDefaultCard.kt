/*
 * Describes a default card that implements WelmeNoCardItem. Its icon and title resources are
 * required, while its description texts, navigation action and content description may be null.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.settings.model.PhoneFrontRow

data class WelmeNoDefaultCard(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @StringRes val specialDescription: Int? = null,
    val action: WelmeNoNavigationAction?,
    val tag: PhoneFrontRow,
    val contentDescription: String? = null
): WelmeNoCardItem
