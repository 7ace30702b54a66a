/*
 * Sets a half-expanded config on a BlockCardBottomSheet, then shows it through the given
 * FragmentManager and returns the same instance, so calls can be chained.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.BlockCardBottomSheet

fun BlockCardBottomSheet.showBlockCardSheet(
    fragmentManager: FragmentManager,
    closeContentDescription: String
): BlockCardBottomSheet =
    apply {
        // Config is assigned before show, so it is already in place when the FragmentManager adds
        // the sheet.
        config = BottomSheetConfig(
            type = SheetStateType.HalfExpandedState,
            contentDescription =
                BottomSheetConfig.BottomSheetContentDescription(closeContentDescription = closeContentDescription)
        )
        // The tag is the class's canonical name, which lets the sheet be found again by that tag.
        show(fragmentManager, BlockCardBottomSheet::class.java.canonicalName)
    }
