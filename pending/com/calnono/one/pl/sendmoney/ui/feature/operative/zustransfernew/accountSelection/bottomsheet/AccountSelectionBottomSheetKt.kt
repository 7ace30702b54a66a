/*
 * Configures an AccountSelectionBottomSheet and shows it in the given FragmentManager, returning
 * the same instance so the caller can keep a reference to it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import androidx.fragment.app.FragmentManager
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import app.bottomsheet2.BottomSheetConfig

internal fun AccountSelectionBottomSheet.showAccountSelection(
    fragmentManager: FragmentManager,
    closeContentDescription: String,
    openBottomSheetDescription: String,
): AccountSelectionBottomSheet {
    // The config is assigned before `show`, so it is already in place when the sheet is created.
    // The sheet starts collapsed, scrolls by default and is not full screen.
    this
        .config =
            BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = openBottomSheetDescription,
                    closeContentDescription = closeContentDescription
                ),
                enabledScrollByDefault = true,
                isFullScreen = false
            )
    // The tag is the class's canonical name, so `findFragmentByTag` with that name finds the sheet
    // again.
    this.show(
        fragmentManager,
        AccountSelectionBottomSheet::class.java.canonicalName
    )
    return this
}
