/*
 * Configures the sheet as cancelable, not full screen, and using the given close-button
 * description. It then shows the sheet with its canonical class name as the tag and returns the
 * same instance for chaining.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun TopUpAccountSelectionBottomSheet.openAccountSelection(
    fragmentManager: FragmentManager,
    closeContentDescription: String
): TopUpAccountSelectionBottomSheet {
    config = BottomSheetConfig(
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = closeContentDescription
        ),
        isCancelable = true,
        isFullScreen = false
    )
    // Nothing here checks whether a sheet with this tag is already showing, so each call adds
    // another one.
    show(fragmentManager, TopUpAccountSelectionBottomSheet::class.java.canonicalName)
    return this
}
