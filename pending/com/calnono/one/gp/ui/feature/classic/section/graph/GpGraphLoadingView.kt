/*
 * Shows the graph detail's loading state: a round progress indicator inside LoaderPrimary, stacked
 * above a loading text. The column centres both children horizontally and spaces them with the
 * theme's compact spacing. Colours, sizes and typography all come from the FlameTheme passed in.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import accessibility.clearSemantics
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import app.resources.R
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
public fun GpGraphLoadingView(
    flameTheme: FlameTheme,
    modifier: Modifier = Modifier
) {
    // The outer tag is applied with clearAndSetSemantics set to true, and the indicator clears its
    // own semantics, so how the spinner and text are exposed to accessibility depends on those two
    // helpers.
    Column(
        modifier = modifier.tag("DorteNorGraph_graphDetail", clearAndSetSemantics = true),
        verticalArrangement = Arrangement.spacedBy(flameTheme.spacing.compact),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoaderPrimary(
            tag = "DorteNorGraph_graphDetail_loading"
        ) {
            // Size and stroke width come from theme spacing tokens rather than fixed dp values, so
            // the spinner follows any change to the theme's spacing scale.
            CircularProgressIndicator(
                modifier = Modifier.size(flameTheme.spacing.large).clearSemantics(),
                color = flameTheme.decisionColors.accent,
                strokeWidth = flameTheme.spacing.thin,
                strokeCap = StrokeCap.Round,
            )
        }
        // The align modifier repeats the column's CenterHorizontally alignment; the label is
        // loaded through StringLoader.
        Text(
            text = StringLoader.getString(R.string.globalposition_text_loading),
            modifier = Modifier.align(Alignment.CenterHorizontally).tag("DorteNorGraph_graphDetail_loading_text"),
            color = flameTheme.decisionColors.textPrimary,
            style = flameTheme.decisionTypography.body(true)
        )
    }
}
