/*
 * Holds string resource ids for an info screen's optional title, message and question, plus
 * icon-and-text tooltip rows that default to empty.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WelmeNoInfoScreenModel(

    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
    @StringRes val question: Int? = null,
    val items: List<TooltipModel> = emptyList()
) {
    data class TooltipModel(
        @DrawableRes val iconResource: Int,
        @StringRes val textResource: Int,
    )
}
