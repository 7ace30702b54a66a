/*
 * Describes a banner menu entry by its icon, title, background drawable and tap action.
 */
package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

data class PublicMenuBannerItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    @DrawableRes val background: Int,
    val action: PublicMenuAction
) : PublicMenuItem
