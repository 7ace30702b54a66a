/*
 * Shows a list of composable detail rows where only the first expandAfterIndex rows appear until
 * the caller sets isExpanded. The caller owns the expansion state; both a full-width text strip
 * and a chevron button just invoke onSwitchExpansionClick. A ConstraintLayout pins a gradient
 * background box to the bottom of the content column. When there are more rows than the limit, it
 * overlays the text strip on that box and centres the chevron on the box's bottom edge. Rows are
 * separated by dashed lines drawn on a Canvas.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.activity.result.DrawableIds
import resources.ResId
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExpandableDetailsContainer(
    items: List<@Composable () -> Unit>,
    expandAfterIndex: Int = 4,
    isExpanded: Boolean,
    onSwitchExpansionClick: () -> Unit
) {
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top)
    ) {
        val (content, background, expansionIcon, switchExpansionButton) = createRefs()
        val containerHeightDp = 100

        // The comparison is strict: with the default limit of 4, exactly 4 rows give false, so no
        // toggle is drawn, while 5 rows give true.
        val hasMoreItems = items.size > expandAfterIndex
        // This 100dp box has its bottom tied to the content's bottom, so it sits behind the last
        // 100dp of rows, with a vertical gradient that starts fully transparent at the top.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(containerHeightDp.dp)
                    .background(
                        brush =
                            Brush.verticalGradient(
                                0.0f to AppColorPalette.color25.copy(alpha = 0f),
                                100.0f to AppColorPalette.color25
                            )
                    ).constrainAs(background) {
                        bottom.linkTo(content.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
        ) {
            // The divider sits at the box's bottom, which lines up with the content column's
            // bottom edge.
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
            )
        }

        if (hasMoreItems) {
            // This 50dp strip is bottom-aligned with the background box and handles taps with
            // indication set to null, so no ripple is shown. The remembered interaction source
            // keeps the same instance across recompositions.
            Box(
                modifier =
                    Modifier
                        .constrainAs(switchExpansionButton) {
                            bottom.linkTo(background.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }.fillMaxWidth()
                        .height(50.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSwitchExpansionClick
                        ),
                contentAlignment = Alignment.Center
            ) {
                // The label text is picked from one of two resource codes according to the current
                // expansion state.
                val switchDescCode = if (isExpanded) ResId.EXPANDED_DESC_CODE else ResId.COLLAPSED_DESC_CODE
                Text(
                    text = stringResource(switchDescCode),
                    style = OneTextStyle.smallLightBold(),
                    color = AppColorPalette.color10,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
            // Linking both top and bottom to the background's bottom centres the 32dp icon on that
            // edge, so it straddles the divider. The semantics call hides it from accessibility
            // services, leaving the text strip as the announced control.
            IconToggleButton(
                checked = isExpanded,
                onCheckedChange = { onSwitchExpansionClick() },
                modifier =
                    Modifier
                        .size(32.dp, 32.dp)
                        .constrainAs(expansionIcon) {
                            top.linkTo(background.bottom)
                            bottom.linkTo(background.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }.semantics { invisibleToUser() }
            ) {
                Icon(
                    imageVector =
                        ImageVector.vectorResource(
                            if (isExpanded) {
                                DrawableIds.VectorDrawable.CHEVRON_UP_16_RUBIK
                            } else {
                                DrawableIds.VectorDrawable.CHEVRON_DOWN_16_RUBIK
                            }
                        ),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        // The 48dp bottom padding is used only when the toggle strip is drawn; otherwise it is
        // 8dp. The 16dp start and end margins inset the rows from the container edges.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (hasMoreItems) 48.dp else 8.dp)
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    }
        ) {
            // The list is recomputed only when items changes. take returns the whole list when it
            // has fewer rows than the limit.
            val visibleItems = remember(items) { items.take(expandAfterIndex) }
            visibleItems.forEachIndexed { index, item ->
                item()
                // Example with 6 rows and a limit of 4. When collapsed, rows 0 to 3 show with
                // dividers after rows 0, 1 and 2, and none after the last visible row. When
                // expanded, row 3 also gets a divider so it joins rows 4 and 5.
                if (index == visibleItems.lastIndex && isExpanded.not()) {
                } else {
                    DetailsDashedDivider()
                }
            }

            // Items after expandAfterIndex are only shown while expanded
            AnimatedVisibility(visible = isExpanded) {
                Column {
                    // subList returns the rows from expandAfterIndex to the end.
                    val hiddenItems = remember(items) { items.subList(expandAfterIndex, items.size) }
                    hiddenItems.forEachIndexed { index, item ->
                        item()
                        // Within the hidden rows, dividers go only between rows. For rows 4 and 5,
                        // a single divider follows row 4.
                        if (index != hiddenItems.lastIndex) {
                            DetailsDashedDivider()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DetailsDashedDivider() {
    // The canvas is 1dp tall and inset 16dp on each side.
    Canvas(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
    ) {
        // The line runs along the top edge with a stroke width equal to the canvas height, so it
        // fills the strip. It alternates 8px dashes with 4px gaps, starting at phase 0.
        drawLine(
            color = AppColorPalette.color21,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect =
                PathEffect.dashPathEffect(
                    floatArrayOf(8f, 4f),
                    0f
                )
        )
    }
}
