package app.menu

import androidx.annotation.DrawableRes

/**
 * Search entry of TellaNexComposeVO, pairing a drawable resource with its navigation.
 */
data class GlobalSearchComposeItem(
    @DrawableRes
    val drawable: Int,
    val tag: String,
    val navigationAction: MenuAction.NavigationAction,
)
