/*
 * Holds the content of one menu entry with a front side and two back sides. Each side has its own
 * texts, icons and nullable tag prefix.
 */
package com.calnono.one.publicmenu.ui.compose

import androidx.annotation.DrawableRes

data class PublicSubmenuCornerItem(
    @DrawableRes val frontIcon: Int,
    val frontTitle: CharSequence,
    @DrawableRes val frontCornerIcon: Int,
    val frontTagIDPrefix: String?,
    val backOneTagIDPrefix: String?,
    val backTwoTagIDPrefix: String?,
    @DrawableRes val backIconBig: Int,
    @DrawableRes val backIconSmall: Int,
    val backOneTitle: CharSequence,
    val backOneBody: CharSequence,
    val backTwoUpText: CharSequence,
    val backTwoDownText: CharSequence,
    val topAction: PublicMenuAction,
    val bottomAction: PublicMenuAction?,
    val backOneAvailable: Boolean
) : PublicMenuItem
