/*
 * Gives the sheet a half-expanded, cancelable, non-fullscreen config and shows it under its
 * class's canonical name as the tag. The config is assigned before show() is called, and the sheet
 * itself is returned so calls can chain.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType

fun LimitsPreviewContactBottomSheet.showHalfExpanded(
    fragmentManager: FragmentManager
): LimitsPreviewContactBottomSheet = apply {
    config = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        isCancelable = true,
        isFullScreen = false
    )
    show(fragmentManager, LimitsPreviewContactBottomSheet::class.java.canonicalName)
}
