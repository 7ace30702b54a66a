/*
 * Holds optional title, body, button text and icon for a bottom sheet.
 */
package com.calnono.one.cards.ui.feature.home.carousel

class BottomSheetInfo(
    val bottomSheetTitle: String?,
    val bottomSheetBody: String?,
    val bottomSheetButton: String?,
    val icon: Int?
)
