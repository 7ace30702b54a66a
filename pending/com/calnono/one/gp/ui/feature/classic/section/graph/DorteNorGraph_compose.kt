/*
 * Renders an expenses graph section: a header row with a title and help icon, then animated
 * content that shows a loading view or the loaded graph, depending on GraphDetailsState. The
 * loaded graph reports its height in pixels through a callback, and that value feeds a remembered
 * maximum that widens the column's spacing. The help icon is clickable and uses the enabled tint
 * only while the state is Loaded. A separate composable draws a 1dp dashed outline with rounded
 * top corners behind an empty Box.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.one.gp.ui.feature.classic.GpLoadingView
import com.calnono.one.gp.ui.feature.classic.view.ClassicScreenView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.GpTheme
import graphstate.GraphDetailsState
import icons.R as IconsR
import strings.R as StringsR
import accessibility.tag

@Composable
fun DorteNorGraph(
    gpCommonStrings: GpTheme,
    isExpanded: Boolean,
    uiState: GraphDetailsState,
    loadingView: GpLoadingView,
    viewModel: ClassicScreenView
) {
    // Holds the largest height in pixels reported by the loaded graph. It is remembered across
    // recompositions and only ever raised, so it does not shrink when the state goes back to
    // Loading.
    var graphHeightPx by remember { mutableIntStateOf(0) }
    val cornerRadius = gpCommonStrings.getSpacing().getSectionSpacing()
    val density = LocalDensity.current
    // Once the tallest reported graph height exceeds the default spacing, that height is used instead
    val adaptedSpacing = if (graphHeightPx > with(density) { cornerRadius.toPx() }) {
        // The sum reduces to graphHeightPx converted to dp. For example, a 16dp spacing at density
        // 2 is 32px, and a reported 200px graph makes the spacing 100dp.
        with(density) { (cornerRadius.toPx() + (graphHeightPx - cornerRadius.toPx())).toDp() }
    } else {
        cornerRadius
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = gpCommonStrings.getSpacing().getHorizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(adaptedSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The header's enabled look depends on whether the state is Loaded, not on the isExpanded
        // parameter, which is only passed on to the graph view.
        HeaderView(
            gpCommonStrings = gpCommonStrings,
            isExpanded = uiState is GraphDetailsState.Loaded,
            dashedLineClicked = loadingView::onGraphHelpIconClick,
        )
        // Animates between states keyed on the whole uiState value. Any state other than Loading
        // or Loaded renders nothing.
        AnimatedContent(
            targetState = uiState,
            label = "graphDetails"
        ) { state ->
            when (state) {
                GraphDetailsState.Loading -> {
                    GpGraphLoadingView(
                        gpCommonStrings = gpCommonStrings,
                    )

                }
                is GraphDetailsState.Loaded -> {
                    gpGraphDataView(
                        gpCommonStrings = gpCommonStrings,
                        isExpanded = isExpanded,
                        model = state,
                        loadingView = loadingView,
                        viewModel = viewModel,
                        onSizeChange = { height ->
                            graphHeightPx = maxOf(graphHeightPx, height)
                        }
                    )

                }
                else -> {}
            }
        }
    }
}

@Composable
private fun HeaderView(
    gpCommonStrings: GpTheme,
    isExpanded: Boolean,
    dashedLineClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(gpCommonStrings.getSpacing().getHeaderSpacing()),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text(
            text = StringLoader.getString(StringsR.string.gp_graph_expenses_title),
            modifier = Modifier.tag("DorteNorGraph_graphDetail_expenses"),
            color = gpCommonStrings.getColor().getHeaderTextColor(),
            style = gpCommonStrings.getTypography().getHeaderTextStyle()(true),
        )

        // The click has no ripple indication and is disabled until the data is loaded. The tint
        // switches between the enabled and disabled colors to match.
        Image(
            painter = painterResource(IconsR.drawable.ic_graph_help),
            contentDescription = stringResource(StringsR.string.gp_graph_help_icon_description),
            modifier = Modifier
                .tag("DorteNorGraph_graphDetail_expensesIcon")
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = isExpanded,
                    role = Role.Button,
                    onClick = dashedLineClicked
                ),
            colorFilter = ColorFilter.tint(
                if (isExpanded) gpCommonStrings.getColor().getIconEnabledColor() else gpCommonStrings.getColor().getIconDisabledColor()
            )
        )
    }
}

@Composable
fun RoundedTopDashedRect(
    cornerRadius: Dp,
    borderColor: Color,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // The stroke is fixed at 1dp, converted to pixels with the current density.
    val strokeWidthPx = with(density) { 1.dp.toPx() }
    // Dashes alternate 8px drawn and 10px skipped, starting at phase 0.
    val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 10f), 0f)

    // The Box has no content, so its size comes entirely from the caller's modifier, and the
    // outline is drawn behind it.
    Box(
        modifier = modifier
            .drawRoundedTopDashedRect(
            borderColor,
            cornerRadius,
            dashPathEffect,
            strokeWidthPx,
        ),
    )
}

// Dashed outline with rounded top corners, open to the full height of the bounds
private fun Modifier.drawRoundedTopDashedRect(
    borderColor: Color,
    cornerRadius: Dp,
    dashPathEffect: PathEffect,
    strokeWidthPx: Float,
) = drawBehind {
    // The path runs clockwise from the left edge at the corner-radius height: top-left quarter
    // arc, top edge, top-right quarter arc, then the right side, the bottom and back up the left
    // side.
    val path = Path().apply {
        moveTo(0f, cornerRadius.toPx())
        // The arc's rect is a square of twice the radius in the top-left corner. Sweeping 90
        // degrees from 180 goes from its left point to its top point, and forceMoveTo false joins
        // it to the current point. With a 16px radius the rect spans 0 to 32 and the arc ends at
        // (16, 0).
        arcTo(
            rect = Rect(0f, 0f, (cornerRadius * 2).toPx(), (cornerRadius * 2).toPx()),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(size.width - cornerRadius.toPx(), 0f)
        // A matching square sits against the right edge. The sweep from 270 to 360 degrees ends at
        // (width, radius).
        arcTo(
            rect = Rect(size.width - (cornerRadius * 2).toPx(), 0f, size.width, (cornerRadius * 2).toPx()),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // The right side runs down to the bottom, then the bottom edge is drawn, and close()
        // returns up the left side to (0, radius).
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
        close()
    }
    // Only a stroke is drawn, with no fill, so whatever lies behind the Box stays visible inside
    // the outline.
    drawPath(
        path = path,
        color = borderColor,
        style = Stroke(
            width = strokeWidthPx,
            pathEffect = dashPathEffect
        )
    )
}
