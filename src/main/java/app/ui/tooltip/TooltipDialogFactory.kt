/*
 * Builds the tooltip dialog anchored to a given icon view through TooltipDialogs.createTooltip,
 * with its title and description loaded through LocalizedStrings.
 */
package app.ui.tooltip

import android.view.View
import androidx.fragment.app.DialogFragment
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs

object TooltipDialogFactory {
    fun createTooltipDialog(
        tooltipIconView: View,
        stringLoader: LocalizedStrings,
    ): DialogFragment = TooltipDialogs.createTooltip(
        tooltipIconView,
        stringLoader.getString(ResourceIds2.tooltipTitle),
        stringLoader.getString(ResourceIds2.tooltipDescription),
        false,
    )
}
