/*
 * Maps each SelectorMode to an entry of the theme's decisionColors for text, border, icon and
 * label. Every function is an exhaustive when over the three modes with no else branch, so adding
 * a mode stops compilation until each mapping handles it.
 */
package flame.selector

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.FlameTheme

internal object FlameSelectorStyles {

    fun getTextColor(theme: FlameTheme, selectorMode: SelectorMode): Color {
        return when (selectorMode) {
            SelectorMode.Default -> theme.decisionColors.textColorDefault
            SelectorMode.Disable -> theme.decisionColors.textColorDisabled
            SelectorMode.Selected -> theme.decisionColors.textColorSelected
        }
    }

    fun getBorder(theme: FlameTheme, selectorMode: SelectorMode) =
        when (selectorMode) {
            SelectorMode.Default -> BorderStroke(1.dp, theme.decisionColors.borderColorDefault)
            SelectorMode.Disable -> BorderStroke(1.dp, theme.decisionColors.borderColorDisabled)
            // Selected draws a 2 dp border, twice the 1 dp width used by the other modes.
            SelectorMode.Selected -> BorderStroke(2.dp, theme.decisionColors.borderColorSelected)
        }

    fun getIconColor(theme: FlameTheme, state: SelectorMode): Color {
        return when (state) {
            // Icons look the same when Default and Selected; only Disable changes their color.
            SelectorMode.Default, SelectorMode.Selected -> theme.decisionColors.contentColorDefault
            SelectorMode.Disable -> theme.decisionColors.contentColorDisabled
        }
    }

    fun getLabelColor(
        theme: FlameTheme,
        selectorMode: SelectorMode,
        isFontScalingEnabled: Boolean
    ): Color {
        return when (selectorMode) {
            // With font scaling on, enabled labels take the content color instead of the label
            // color; a disabled label ignores the flag.
            SelectorMode.Default, SelectorMode.Selected -> if (isFontScalingEnabled) {
                theme.decisionColors.contentColorDefault
            } else {
                theme.decisionColors.labelColorDefault
            }
            SelectorMode.Disable -> theme.decisionColors.contentColorDisabled
        }
    }
}
