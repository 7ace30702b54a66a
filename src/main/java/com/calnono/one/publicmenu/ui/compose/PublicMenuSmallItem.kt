package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

/**
 * PublicMenuSmallItem
 * This class stores all the required information for a small size list item.
 * @param icon Icon
 * @param title Title
 * @param action Button action
 */
data class PublicMenuSmallItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val action: PublicMenuAction
) : PublicMenuItem
