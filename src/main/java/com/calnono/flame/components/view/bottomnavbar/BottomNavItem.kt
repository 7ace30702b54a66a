/*
 * Describes one bottom bar entry held in BottomNavBarView.items; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.calnono.flame.components.view.bottomnavbar

import androidx.annotation.Keep
import app.ui.wrapper.FlameImage

@Keep
data class BottomNavItem(
    val text: String,
    val icon: FlameImage,
    val testTag: String? = null,
    val importantForAccessibility: Boolean = true,
    val description: String? = null,
    val onClick: () -> Unit
)
