/*
 * Renders a vertical timeline-style summary list in which each entry pairs a left-hand indicator
 * column with caller-supplied content. The indicator column is a dot, optionally with a vertical
 * line. FlameSummaryList walks the items, works out whether each one is first or last, and builds
 * a SummaryDecoration from those flags, the item's visibility switches and a bottom margin.
 * FlameSummaryListItem places the indicator and the content with ConstraintLayout. DotWithLine
 * picks the indicator variant from the flags and draws through LineSeparator and DotSeparator. The
 * theme given to the list is passed down through every one of these calls.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import accessibility.tag as testTag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.list.OneListTheme
import theme.FlameTheme

/**
 * Draws the dot in a square Canvas whose side is the theme's sizeSpacing02; drawDot takes its
 * radius from that width, so the dot's diameter equals the canvas side.
 */
@Composable
internal fun DotSeparator(
    modifier: Modifier = Modifier,
    theme: FlameTheme = OneListTheme.theme,
) {
    Canvas(
        modifier = modifier
            .size(size = theme.spacing.sizeSpacing02)
    ) {
        drawDot(theme, drawScope = this)
    }
}

/**
 * Display a Dot with the theme's selected-indicator colour, centred horizontally on the top edge
 * theme : FlameTheme to apply styles
 * drawScope : DrawScope on which the dot is drawn
 */
private fun drawDot(theme: FlameTheme, drawScope: DrawScope) {
    // With radius and centre x both half the width and centre y at 0, the circle reaches half its
    // diameter above the canvas's top edge; for example, a canvas 6 wide gives radius 3 centred at
    // (3, 0).
    drawScope.drawCircle(
        color = theme.color.selectedIndicatorColor,
        radius = drawScope.size.width / 2f,
        center = Offset(
            x = drawScope.size.width / 2f,
            y = 0f
        )
    )
}

/**
 * Chooses one of three indicator layouts; the when tests first before last, so an item flagged
 * both first and last (a single-item list) gets the first-item layout, line included.
 */
@Composable
private fun DotWithLine(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    dotVisible: Boolean = true,
    lineVisible: Boolean = true,
    first: Boolean = false,
    last: Boolean = false,
    testTag: String = "summaryList"
) {
    when {
        // First item: the box is pushed down by sizeSpacing02, and the line gets another
        // sizeSpacing02 of top padding, the same as the dot's height, so the line begins below the
        // dot and runs to the bottom of the item.
        first -> {
            Box(
                modifier = modifier.padding(top = theme.spacing.sizeSpacing02),
                contentAlignment = Alignment.TopCenter,
            ) {
                if (lineVisible) {
                    LineSeparator(
                        modifier = modifier
                            .fillMaxHeight()
                            .padding(top = theme.spacing.sizeSpacing02)
                            .width(theme.borderRadius.sizeBorderRadius06)
                            .testTag("${testTag}_line"),
                        theme = theme
                    )
                }
                // Declared after the line, so the Box stacks the dot on top of it wherever they
                // overlap.
                if (dotVisible) {
                    DotSeparator(
                        modifier = modifier.testTag(
                            tag = "${testTag}_dot"
                        ),
                        theme = theme
                    )
                }
            }
        }
        // Last item: only the dot is drawn, whatever lineVisible says, so the line stops at the
        // final entry.
        last -> {
            Box(
                modifier = modifier.padding(top = theme.spacing.sizeSpacing02),
                contentAlignment = Alignment.TopCenter,
            ) {
                if (dotVisible) {
                    DotSeparator(
                        modifier = modifier.testTag(
                            tag = "${testTag}_dot"
                        ),
                        theme = theme
                    )
                }
            }
        }
        else -> {
            /*middle*/
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopCenter,
            ) {
                // Unlike the other two cases, the middle box has no top padding; the line gets
                // sizeSpacing02 of top padding plus an inner inset read from
                // FlameConfigState.config rather than from the theme parameter.
                if (lineVisible) {
                    LineSeparator(
                        modifier = modifier
                            .fillMaxHeight()
                            .padding(top = theme.spacing.sizeSpacing02)
                            .width(theme.borderRadius.sizeBorderRadius06)
                            .testTag("${testTag}_line")
                            .padding(
                                start = FlameConfigState.config.borderRadius.sizeBorderRadius01,
                                top = FlameConfigState.config.borderRadius.sizeBorderRadius02,
                                end = FlameConfigState.config.borderRadius.sizeBorderRadius01,
                                bottom = FlameConfigState.config.borderRadius.sizeBorderRadius01
                            ),
                        theme = theme
                    )
                }
                // The dot takes the sizeSpacing02 offset itself here, because the middle box is
                // not padded.
                if (dotVisible) {
                    DotSeparator(
                        modifier = modifier
                            .testTag(
                                tag = "${testTag}_dot"
                            )
                            .padding(top = theme.spacing.sizeSpacing02),
                        theme = theme
                    )
                }
            }
        }
    }
}

/**
 * Display a separator line with the theme's separator color.
 */
@Composable
internal fun LineSeparator(
    modifier: Modifier = Modifier,
    theme: FlameTheme = OneListTheme.theme
) {
    Divider(
        modifier = modifier,
        color = theme.color.divider
    )
}

/**
 * Lays out one entry: the indicator column is linked to the parent's start, top and bottom with
 * fillToConstraints height, so its line stretches over the whole item. The content's bottom link
 * carries decoration.margin, which makes the item taller than its content by that margin, and the
 * line spans that gap down to the next entry. The caller's modifier is applied both to the
 * ConstraintLayout and to the content block.
 */
@Composable
fun FlameSummaryListItem(
    decoration: SummaryDecoration,
    modifier: Modifier = Modifier,
    testTag: String = "summaryList",
    theme: FlameTheme = FlameConfigState.config,
    block: @Composable (Modifier) -> Unit
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // component1 and component2 take the first two references from the created set: one for
        // the indicator column and one for the content.
        val references = createRefs()
        val dotRef = references.component1()
        val cardRef = references.component2()
        /*dot*/
        DotWithLine(
            modifier = Modifier
                .constrainAs(
                    ref = dotRef,
                    constrainBlock = {
                        start.linkTo(
                            anchor = parent.start
                        )
                        top.linkTo(
                            anchor = parent.top
                        )
                        bottom.linkTo(
                            anchor = parent.bottom
                        )
                        height = Dimension.fillToConstraints
                    }
                )
                .padding(top = theme.borderRadius.sizeBorderRadius01),
            theme = theme,
            dotVisible = decoration.dotVisibility,
            lineVisible = decoration.lineVisibility,
            first = decoration.first,
            last = decoration.last,
            testTag = testTag
        )
        /*content*/
        block(
            modifier
                .constrainAs(
                    ref = cardRef,
                    constrainBlock = {
                        top.linkTo(
                            anchor = parent.top
                        )
                        // the decoration margin separates this item from the next one
                        bottom.linkTo(
                            anchor = parent.bottom,
                            margin = decoration.margin
                        )
                        start.linkTo(
                            anchor = dotRef.end
                        )
                        end.linkTo(
                            anchor = parent.end
                        )
                    },
                )
        )
    }
}

/**
 * An empty list renders an empty Column; first() and last() are only called inside forEach, so
 * they are never reached on empty input.
 */
@Composable
fun FlameSummaryList(
    list: List<SummaryItem>,
    modifier: Modifier = Modifier,
    testTag: String = "summaryList",
    theme: FlameTheme = FlameConfigState.config,
) {
    Column(
        modifier = modifier.testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach { summaryItem: SummaryItem ->
            val first = list.first() == summaryItem
            // Position is decided by == against the list's ends, so an element equal to the first
            // or last one is flagged too, wherever it sits. For example, in [A, B, A] with equal
            // A's, both A's are marked first and last and take the first-item layout.
            val last = list.last() == summaryItem
            FlameSummaryListItem(
                modifier = Modifier.testTag(summaryItem.tag),
                decoration = SummaryDecorationBuilder().apply {
                    // Only the last item gets sizeSpacing00; for three items the first two get
                    // sizeSpacing04, the gap their lines span, and the third ends flush with its
                    // content.
                    setMargin(if (last) theme.spacing.sizeSpacing00 else theme.spacing.sizeSpacing04)
                    setFirst(first)
                    setLast(last)
                    setDotVisibility(summaryItem.dotVisibility)
                    setLineVisibility(summaryItem.lineVisibility)
                }.build(),
                testTag = testTag,
                theme = theme,
                block = summaryItem.content
            )
        }
    }
}
