/*
 * Sets a half-expanded config and an arguments bundle holding the isAccount flag on a
 * PossiblyOutdatedStateBottomSheet, then shows it. Returns the same instance.
 */
package app.bottomsheet

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import app.common.kotlin.PairFactory
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.PossiblyOutdatedStateBottomSheet

fun PossiblyOutdatedStateBottomSheet.showPossiblyOutdatedStateSheet(
    fragmentManager: FragmentManager,
    isAccount: Boolean,
    closeContentDescription: String
): PossiblyOutdatedStateBottomSheet =
    apply {
        config = BottomSheetConfig(
            type = SheetStateType.HalfExpandedState,
            contentDescription =
                BottomSheetConfig.BottomSheetContentDescription(closeContentDescription = closeContentDescription)
        )
        // A new Bundle replaces the sheet's arguments, so any arguments set earlier are dropped.
        // It holds one entry under the key "is_account_param", built through PairFactory.create.
        arguments = bundleOf(
            PairFactory.create(
                "is_account_param",
                isAccount
            )
        )
        // Config and arguments are both assigned before show, so both are present when the sheet
        // is added under its canonical class name.
        show(fragmentManager, PossiblyOutdatedStateBottomSheet::class.java.canonicalName)
    }
