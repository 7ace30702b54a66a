/*
 * Builds the loading-skeleton layout for the limits screen. A full-size column holds an upper
 * column and a fixed-height SkeletonPelmeTor at the bottom. The upper column is horizontally
 * padded and stacks two limit-section placeholders and one cheque placeholder. The lambda receives
 * a ShapeProvider and passes it to every placeholder. Each padding value is read from
 * FlameConfigState.getConfig() while the layout is composed.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonPelmeTor

internal object BlikLimitsComposableSingletons {
    val limitsSkeletonContent: @Composable (ShapeProvider) -> Unit = { shapeProvider: ShapeProvider ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height left after the 84dp bottom placeholder,
            // which keeps that placeholder pinned to the bottom edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = FlameConfigState.getConfig().spacing.horizontal)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first section gets a bare Modifier so it sits flush at the top, and each
                // later placeholder adds the vertical spacing above itself.
                showLimitSectionSkeleton(shapeProvider, Modifier)
                showLimitSectionSkeleton(
                    shapeProvider,
                    Modifier.padding(top = FlameConfigState.getConfig().spacing.vertical)
                )
                showLimitChequeSkeleton(
                    shapeProvider,
                    Modifier.padding(top = FlameConfigState.getConfig().spacing.vertical)
                )
            }
            // Height is set before padding, so the bottom padding falls inside the 84dp box and
            // shrinks the drawn placeholder instead of adding to the row's height.
            SkeletonPelmeTor(
                shapeProvider,
                Modifier
                    .fillMaxWidth()
                    .height(84.dp)
                    .padding(FlameConfigState.getConfig().spacing.bottom)
            )
        }
    }
}
