/*
 * Extension that gives the sheet a non-cancelable, non-full-screen config of type
 * SheetStateType.HiddenState, then shows it and returns the same sheet.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import androidx.fragment.app.FragmentManager
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import app.bottomsheet2.BottomSheetConfig

fun CookiesPolicyBottomSheet.showCookiesPolicyBottomSheet(
    fragmentManager: FragmentManager
): CookiesPolicyBottomSheet {

    config =
        BottomSheetConfig(
            type = SheetStateType.HiddenState,
            isCancelable = false,
            isFullScreen = false
        )
    // The tag is the class's canonical name, so a FragmentManager lookup by that name finds this
    // sheet.
    show(
        fragmentManager,
        CookiesPolicyBottomSheet::class.java.canonicalName
    )

    return this
}
