/*
 * Draws a progress bar whose fill width animates toward state.progress, with optional step and
 * title texts below it and an optional action link. The texts sit in a flow row, and the link
 * passes its click on to interaction.onLinkClick. The whole column is tagged and merged into one
 * accessibility node. That node's description comes from the accessibility object or, failing
 * that, from the steps and title.
 */
package com.calnono.flame.components.view.v2.progressbar

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.common.view.isAccessibilityEnabledComposable as isAccessibilityEnabled
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import accessibility.tag
import extensions.textSemantics
import extensions.toFlameText
import theme.FlameTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun FlameProgressBar(
    modifier: Modifier = Modifier,
    state: ProgressBarState = ProgressBarStateBuilder().build(),
    accessibility: ProgressBarAccessibility = ProgressBarAccessibilityBuilder().build(),
    interaction: ProgressBarInteractionSource = ProgressBarInteractionBuilder().build(),
    decoration: ProgressBarDecorationSource = ProgressBarDecorationBuilder().build(),
    tag: String = "progressBar",
    theme: FlameTheme = FlameConfigState.config
) {
    var progress by remember { mutableFloatStateOf(0.0f) }
    // animateFloatAsState starts at the first target, so on first composition the bar is already
    // at state.progress. Only later changes animate, after a 400 ms wait, over 1000 ms with
    // fast-out-slow-in easing. The value is used as a width fraction, e.g. 0.25 fills a quarter of
    // the width.
    val contentWidth: Float by
        animateFloatAsState(
            targetValue = state.progress,
            animationSpec =
                tween(
                    durationMillis = 1000,
                    delayMillis = 400,
                    easing = FastOutSlowInEasing
                ),
            label = "progressBarSize"
        )
    // mergeDescendants folds the child texts into this column's single accessibility node, which
    // is described by the text worked out below.
    Column(
        modifier =
            modifier.tag(
                    tag = tag,
                    contentDescription =
                        accessibility.contentDescription
                            ?: run {
                                // With no explicit description, steps and title are joined by a
                                // space when both are non-empty, e.g. "2/4" and "Address" give
                                // "2/4 Address". Otherwise steps is used when not null, then
                                // title, and the result is null when both are null.
                                val stepAccessibility = state.steps
                                val titleAccessibility = state.title
                                "$stepAccessibility $titleAccessibility".takeIf {
                                    !stepAccessibility.isNullOrEmpty() && !titleAccessibility.isNullOrEmpty()
                                }
                                    ?: state.steps ?: state.title
                            },
                    mergeDescendants = true
                )
                .fillMaxWidth()
                .padding(top = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer box fixes the bar's height. Both inner boxes start at its top-start corner, so
        // the 1 dp track lies along the top while the fill covers the full height.
        Box(modifier = Modifier.fillMaxWidth().height(theme.spacing.barHeight)) {
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .height(1.dp)
                        .background(decoration.barBackgroundColor)
                        .tag("${tag}_loading")
            )
            // A corner radius of barHeight on a box barHeight tall is clamped to half the height,
            // which gives rounded ends. animateContentSize smooths size changes caused by the
            // width fraction.
            Box(
                modifier =
                    Modifier.fillMaxWidth(contentWidth)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(theme.spacing.barHeight))
                        .background(decoration.barMainColor)
                        .tag("${tag}_empty")
                        .animateContentSize()
            )
        }
        // Items are stacked one per row when the accessibility check is on
        FlowRow(
            modifier = Modifier.padding(top = theme.spacing.padding),
            maxItemsInEachRow = if (isAccessibilityEnabled()) 1 else Int.MAX_VALUE
        ) {
            // End padding keeps the steps text apart from the title when both share a row.
            state.steps?.let {
                Text(
                    text = it,
                    modifier =
                        Modifier.padding(end = theme.spacing.padding)
                            .tag("${tag}_steps")
                            .textSemantics(),
                    style = theme.typography.stepsStyle(true)
                )
            }
            state.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.tag("${tag}_title").textSemantics(),
                    style = theme.typography.titleStyle(true)
                )
            }
        }
        // The link appears only when linkActionText is set.
        state.linkActionText?.let {
            FlameActionLink(
                data = ActionLinkDataBuilder().also { builder -> builder.setText(it.toFlameText()) }.build(),
                modifier = Modifier.padding(top = theme.spacing.linkPadding),
                interaction =
                    ActionLinkInteractionBuilder().also {
                            // remember keyed on interaction keeps one click lambda across
                            // recompositions and makes a new one only when a different interaction
                            // object is passed. A null onLinkClick makes the click do nothing.
                            it.setOnClick(remember(interaction) { { interaction.onLinkClick?.invoke() } })
                        }
                        .build(),
                accessibility =
                    ActionLinkAccessibilityBuilder()
                        .also {
                            // Falls back to the visible link text when no separate description is
                            // given.
                            it.setContentDescription(
                                accessibility.linkActionTextContentDescription ?: state.linkActionText)
                            it.setImportantForAccessibility(true)
                        }
                        .build(),
                testTag = "${tag}_link"
            )
        }
    }

    LaunchedEffect(key1 = true) { progress = state.progress }
}
