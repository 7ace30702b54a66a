/*
 * Shows a limits preview tooltip sheet half expanded, using the sheet's canonical class name as
 * the fragment tag, and returns the same sheet for chaining.
 */
package app.limits.preview

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.quadazo.ui.feature.preview.tooltip.LimitsPreviewTooltipBottomSheet

fun LimitsPreviewTooltipBottomSheet.showLimitsPreviewTooltip(fragmentManager: FragmentManager): LimitsPreviewTooltipBottomSheet {
    val config = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState
    )
    // Assigned before show so the sheet is displayed with this configuration.
    this.config = config
    this.show(fragmentManager, LimitsPreviewTooltipBottomSheet::class.java.canonicalName)
    return this
}
