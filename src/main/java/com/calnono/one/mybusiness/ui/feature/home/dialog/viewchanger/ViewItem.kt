/*
 * Holds one selectable view entry: its name, type, tag type and click action.
 */
package com.calnono.one.mybusiness.ui.feature.home.dialog.viewchanger

data class ViewItem(
    val name: String,
    val type: String,
    val tagType: String,
    val onClick: () -> Unit
)
