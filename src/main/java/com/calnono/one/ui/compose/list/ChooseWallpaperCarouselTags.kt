/*
 * Builds test-tag strings for a wallpaper header from one type value.
 */
package com.calnono.one.ui.compose.list

/**
 * Each default except icnCheck embeds type, so type "a" gives headerItem
 * "wallpaper_header_item_a"; icnCheck is the same for every type.
 */
data class ChooseWallpaperCarouselTags(
    private val type: CharSequence,
    val headerItem: CharSequence = "wallpaper_header_item_$type",
    val headerItemTitle: CharSequence = "wallpaper_header_item_title_$type",
    val headerItemDescription: CharSequence = "wallpaper_header_item_description_$type",
    val icnCheck: CharSequence = "wallpaper_header_icnCheckOvalGreen"
)
