/*
 * Groups a header title and its tag with the selected wallpaper item and the item list.
 */
package com.calnono.one.ui.compose.list

data class ChooseWallpaperModel(
    val headerTitle: Int,
    val headerTitleTag: CharSequence,
    val itemWallpaperSelected: WallpaperItem,
    val typeItems: List<WallpaperItem>
)
