/*
 * Bottom sheet accessibility options; both default to absent or off.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

data class LordaTixBottomSheetAccessibility(
    val titleContentDescription: String? = null,
    val fontScaling: Boolean = false
)
