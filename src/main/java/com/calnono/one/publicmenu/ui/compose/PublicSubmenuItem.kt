/*
 * Holds a menu entry with an icon, a title, two nullable tag prefixes and two buttons. Both button
 * texts and both actions are required.
 */
package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

data class PublicSubmenuItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val frontTagIDPrefix: String?,
    val backTagIDPrefix: String?,
    val topButtonText: CharSequence,
    val bottomButtonText: CharSequence,
    val topButtonAction: PublicMenuAction,
    val bottomButtonAction: PublicMenuAction
) : PublicMenuItem
