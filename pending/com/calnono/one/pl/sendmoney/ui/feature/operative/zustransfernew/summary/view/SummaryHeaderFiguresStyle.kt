/*
 * Supplies the character style for the summary header's figures. It calls
 * CharactersStyle.getPredefinedCharactersStyle with XLARGEB size for the given theme and open
 * state, inside a replace group with optional tracing.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import theme.FlameTheme

internal object SummaryHeaderFiguresStyle {
    @Composable
    fun createHeaderFigures(
        theme: FlameTheme,
        isOpen: Boolean,
        composer: Composer,
        changed: Int
    ): CharactersStyle {
        // This group must be closed by endReplaceGroup before the return, so nothing between the
        // two calls may exit early.
        composer.startReplaceGroup(266296769)
        if (isTraceInProgress()) {
            traceEventStart(
                266296769,
                changed,
                -1,
                "com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view.SummaryHeaderView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IxteFenSummaryView.compose.kt:368)"
            )
        }
        val humpsStyle =
            CharactersStyle.getPredefinedCharactersStyle(
                charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.XLARGEB,
                theme = theme,
                isOpen = isOpen,
                composer = composer,
                changed = (changed shl 3 and 112) or 3078 or (changed shl 3 and 896)
            )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return humpsStyle
    }
}
