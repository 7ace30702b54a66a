/*
 * Shows two labelled static vertical grid previews, one with equal-width cells and one with
 * differing widths. They are stacked in a centred, vertically scrollable column with 20 dp padding
 * and spacing.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import grid.staticVerticalGridDifferentWidthPreview
import grid.staticVerticalGridSameWidthPreview
import app.theme2.FontFamilies

@Composable
fun StaticGridsSamples() {
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each heading is a plain Text placed directly above the grid preview it describes.
        Text(
            text = "StaticVerticalGrid with same widths",
            fontWeight = FontWeight.a(),
            fontFamily = FontFamilies.regularFontFamily
        )
        staticVerticalGridSameWidthPreview()
        Text(
            text = "StaticVerticalGrid with different widths",
            fontWeight = FontWeight.a(),
            fontFamily = FontFamilies.regularFontFamily
        )
        staticVerticalGridDifferentWidthPreview()
    }
}
