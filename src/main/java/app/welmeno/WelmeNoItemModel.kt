package app.welmeno

import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoItem

/**
 * Every field defaults to null, so WelmeNoItemModel() is a fully empty model.
 */
data class WelmeNoItemModel(
    val lastAccess: String? = null,
    val contentDescription: String? = null,
    val carouselTips: List<WelmeNoItem>? = null
)
