/*
 * Bottom sheet that shows a tooltip's title and description taken from string resources. The base
 * class reads the ui property, which wraps the layout composable in a Compose content config. The
 * layout reads the theme from the sheet view model's uiState, so text styles follow that state.
 * The whole column is merged into one semantics node, so accessibility services meet title and
 * description as a single element.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import strings.StringIds

class LimitsPreviewTooltipBottomSheet : BottomSheet() {
    @Composable
    fun LimitsPreviewTooltipLayout() {
        // Gives the theme that supplies both text styles; it is read from the base class view
        // model on each composition.
        val viewState = bottomSheetViewModel.uiState
        // The background comes before padding in the chain, so it covers the padded area as well.
        // The semantics step merges descendants with an empty block, so the column adds no
        // properties of its own.
        Column(
            modifier = Modifier
                .A()
                .background(Color.h())
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.k()
        ) {
            // Fills the width so its text alignment applies across the sheet; its own semantics
            // block calls v().
            Text(
                text = StringLoader.getString(StringIds.tooltipTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { this.v() },
                style = viewState.flameTheme.typeScale.headlineStyle(true),
                textAlign = TextAlign.a()
            )

            // The 24 dp top padding sets the gap below the title.
            Text(
                text = StringLoader.getString(StringIds.tooltipDescription),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                style = viewState.flameTheme.typeScale.bodyStyle(true),
                textAlign = TextAlign.f()
            )
        }
    }

    /**
     * A getter, so each read builds a new Compose config around the same layout function.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose { LimitsPreviewTooltipLayout() }
}
