/*
 * A public-menu entry pairing a drawable icon and title with its action.
 */
package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

data class PublicMenuBigItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val action: PublicMenuAction
) : PublicMenuItem
