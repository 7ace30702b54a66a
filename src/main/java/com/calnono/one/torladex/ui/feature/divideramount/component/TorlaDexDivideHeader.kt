/*
 * Draws a full-width themed row with a title and a subtitle text side by side.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import accessibility.toAnnotatedString
import theme.FlameTheme

@Composable
fun TorlaDexDivideHeader(theme: FlameTheme, title: String, subtitle: CharSequence) {
    // Merged semantics let accessibility services read title and subtitle as one node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.horizontalPadding, vertical = theme.spacing.verticalPadding)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With fill false, the 0.6 and 0.4 weights cap each text at its share of the width but let
        // it shrink to its content.
        Text(
            title,
            modifier = Modifier.weight(weight = 0.6f, fill = false),
            style = theme.decisionTypography.titleStyle(true)
        )
        // The subtitle CharSequence is converted to an AnnotatedString for Text and shown in the
        // theme's amount style, aligned to the start.
        Text(
            subtitle.toAnnotatedString(),
            modifier = Modifier.weight(weight = 0.4f, fill = false),
            style = theme.decisionTypography.amount(true),
            textAlign = TextAlign.Start
        )
    }
}
