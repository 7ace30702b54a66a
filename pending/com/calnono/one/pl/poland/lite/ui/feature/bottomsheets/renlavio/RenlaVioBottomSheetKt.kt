/*
 * Configures a RenlaVioBottomSheet to open half expanded with a close description, then shows it
 * through the given fragment manager.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType

fun RenlaVioBottomSheet.showRenlaVio(
    fragmentManager: FragmentManager,
    closeContentDescription: String
): RenlaVioBottomSheet {
    // The config is set before show, so the content reads this config when it is first composed.
    this.config = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = closeContentDescription
        ),
    )
    // The class's canonical name serves as the fragment tag.
    this.show(
        fragmentManager,
        RenlaVioBottomSheet::class.java.canonicalName
    )
    // The same instance is returned so the caller can keep a reference to it.
    return this
}
