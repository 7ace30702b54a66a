/*
 * Sets a half-expanded config with the given close-button content description on a
 * CallHelplineBottomSheet, then shows it and returns the same instance.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.CallHelplineBottomSheet

fun CallHelplineBottomSheet.showCallHelplineSheet(
    fragmentManager: FragmentManager,
    closeContentDescription: String
): CallHelplineBottomSheet =
    apply {
        config = BottomSheetConfig(
            type = SheetStateType.HalfExpandedState,
            contentDescription =
                BottomSheetConfig.BottomSheetContentDescription(closeContentDescription = closeContentDescription)
        )
        // show comes after the config assignment, so the sheet already holds its config when it is
        // added, tagged with its canonical class name.
        show(fragmentManager, CallHelplineBottomSheet::class.java.canonicalName)
    }
