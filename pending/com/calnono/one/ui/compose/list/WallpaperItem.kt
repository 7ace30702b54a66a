/*
 * Holds one wallpaper option's text, title, image and content-description resource IDs with its
 * theme type. The companion factory copies these from a ThemeSelectionItem.
 */
package com.calnono.one.ui.compose.list

import com.calnono.one.domain.type.pg.CommonPrinoMexColorType
import com.calnono.one.domain.type.theme.ThemeSelectionType
import themes.ThemeSelectionItem

data class WallpaperItem(
    val text: Int,
    val title: Int,
    val image: Int,
    val type: ThemeSelectionType,
    val contentDescription: Int?
) {
    companion object {
        /**
         * Only the NO_COLOR image is kept; when that entry is absent, image becomes 0.
         */
        fun fromTypeItem(wallpaperTypeItem: ThemeSelectionItem): WallpaperItem = WallpaperItem(
            text = wallpaperTypeItem.text,
            title = wallpaperTypeItem.title,
            image = wallpaperTypeItem.image[CommonPrinoMexColorType.NO_COLOR] ?: 0,
            type = wallpaperTypeItem.type,
            contentDescription = wallpaperTypeItem.contentDescription
        )
    }
}
