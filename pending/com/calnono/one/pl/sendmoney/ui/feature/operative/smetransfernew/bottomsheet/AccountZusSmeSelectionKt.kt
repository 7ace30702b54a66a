/*
 * Adds a helper that configures an AccountZusSmeSelectionBottomSheet as a cancelable, collapsed,
 * non-full-screen sheet with the given accessibility descriptions, then shows it and returns the
 * same sheet.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType

fun AccountZusSmeSelectionBottomSheet.showSelection(
    fragmentManager: FragmentManager,
    closeContentDescription: String,
    openBottomSheetDescription: String
) =
    apply {
        config = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            isCancelable = true,
            isFullScreen = false,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                contentDescription = openBottomSheetDescription,
                closeContentDescription = closeContentDescription
            )
        )
        // The tag is the class's canonical name, so the shown sheet can be found in the fragment
        // manager by that string.
        show(fragmentManager, AccountZusSmeSelectionBottomSheet::class.java.canonicalName)
    }
