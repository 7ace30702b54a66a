/*
 * Draws a page indicator of numbered labels 1 to pagesCount, arranged in a ConstraintLayout as one
 * row of up to six labels and a second row for every label after the sixth. Each row gets a
 * rounded background pill, and a rounded selector pill sits behind the label at selectedIndex. The
 * labels are placed by horizontal chains, and the pills take their size from those labels. Every
 * size comes from obtainFontScalingSizes, so the whole control grows when font scaling is on.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.utils.AccessibilityUtils
import modifiers.labelModifier
import theme.FlameTheme

@Composable
fun NewPageSelector(
    theme: FlameTheme,
    pagesCount: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    val sizes = obtainFontScalingSizes()

    ConstraintLayout(
        modifier = modifier.wrapContentSize()
    ) {
        val (firstRowRef, secondRowRef, selectorRef) = createRefs()
        // One reference per label; pagesCount must be at least one because first() and last() are
        // called on the first row, and selectedIndex must lie in 0 until pagesCount or
        // pageRefs[selectedIndex] throws.
        val pageRefs = Array(pagesCount) { createRef() }
        // Pages are laid out in rows of six
        val pageRefsFirst = pageRefs.take(6).toTypedArray()
        // Everything past index 5 goes to the second row, so a pagesCount of 14 gives a second row
        // of eight labels.
        val pageRefsSecond = if (pagesCount > 6) pageRefs.takeLast(pagesCount - 6).toTypedArray() else null
        Box(
            modifier = Modifier
                .height(sizes.rowHeight)
                .background(theme.colors.backgroundColor, RoundedCornerShape(50))
                .constrainAs(firstRowRef) {
                    width = Dimension.fillToConstraints
                    // The negative margins stretch the pill past the first and last labels by
                    // theme.spacing.small on each side, which cancels the chain's margin to the
                    // parent.
                    start.linkTo(pageRefsFirst.first().start, margin = -theme.spacing.small)
                    end.linkTo(pageRefsFirst.last().end, margin = -theme.spacing.small)
                    // Offsetting the row by half the height difference lets the taller selector,
                    // centred on this row, fit inside the layout's top edge.
                    top.linkTo(parent.top, margin = (sizes.selectorHeight - sizes.rowHeight) / 2)
                }
        )
        if (pageRefsSecond != null) {
            Box(
                modifier = Modifier
                    .height(sizes.rowHeight)
                    .background(theme.colors.backgroundColor, RoundedCornerShape(50))
                    .constrainAs(secondRowRef) {
                        width = Dimension.fillToConstraints
                        start.linkTo(pageRefsSecond.first().start, margin = -theme.spacing.small)
                        end.linkTo(pageRefsSecond.last().end, margin = -theme.spacing.small)
                        top.linkTo(firstRowRef.bottom, margin = sizes.rowSpacing)
                    }
            )
        }
        // Declared after the row pills and before the labels, so it paints over the pills and
        // under the label text.
        Box(
            modifier = Modifier
                .size(
                    width = sizes.selectorWidth,
                    height = sizes.selectorHeight
                )
                .background(theme.colors.selectorColor, RoundedCornerShape(50))
                .constrainAs(selectorRef) {
                    // Example with pagesCount 9 and selectedIndex 7: index 7 is not below 6, so
                    // the selector centres on the second row and then on the label reading "8".
                    if (selectedIndex < 6) {
                        centerVerticallyTo(firstRowRef)
                    } else {
                        centerVerticallyTo(secondRowRef)
                    }
                    centerHorizontallyTo(pageRefs[selectedIndex])
                }
        )
        pageRefs.forEachIndexed { index, ref ->
            Box(
                modifier = Modifier
                    .size(width = sizes.pageLabelWidth, height = sizes.pageLabelHeight)
                    .constrainAs(ref) {
                        // Labels use the same index split as pageRefsFirst and pageRefsSecond, so
                        // each label centres on the row whose chain holds it.
                        if (index < 6) {
                            centerVerticallyTo(firstRowRef)
                        } else {
                            centerVerticallyTo(secondRowRef)
                        }
                    }
            ) {
                val integerValue = index + 1
                Text(
                    text = integerValue.toString(),
                    modifier = Modifier.align(Alignment.Center).labelModifier(),
                    color = if (index == selectedIndex) {
                        theme.colors.selectedColor
                    } else {
                        theme.colors.normalColor
                    },
                    textAlign = TextAlign.Center,
                    style = theme.typography.label(true)
                )
            }
        }
        // SpreadInside pins the first and last labels to the chain ends and spreads the leftover
        // width between them. A shorter second row is therefore still spread across the full
        // width.
        val firstRowChain = createHorizontalChain(*pageRefsFirst, chainStyle = ChainStyle.SpreadInside)
        constrain(firstRowChain) {
            start.linkTo(parent.start, margin = theme.spacing.small)
            end.linkTo(parent.end, margin = theme.spacing.small)
        }
        if (pageRefsSecond != null) {
            val secondRowChain = createHorizontalChain(*pageRefsSecond, chainStyle = ChainStyle.SpreadInside)
            constrain(secondRowChain) {
                start.linkTo(parent.start, margin = theme.spacing.small)
                end.linkTo(parent.end, margin = theme.spacing.small)
            }
        }
    }
}

@Composable
private fun obtainFontScalingSizes(): ViewSizes {
    // With font scaling on, every size is equal or larger than its counterpart in the other
    // branch, so labels, pills and spacing grow together.
    return if (AccessibilityUtils.isFontScalingEnabled()) {
        ViewSizes(
            76.dp,
            34.dp,
            46.dp,
            32.dp,
            46.dp,
            22.dp
        )
    } else {
        ViewSizes(
            44.dp,
            24.dp,
            32.dp,
            32.dp,
            34.dp,
            12.dp
        )
    }
}
