package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

/**
 * PublicMenuMediumItem
 * This class stores all the required information for a medium size list item.
 * @param icon Icon
 * @param title Title
 * @param action Button action
 */
data class PublicMenuMediumItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val action: PublicMenuAction
) : PublicMenuItem
