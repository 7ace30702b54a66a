/*
 * Draws a placeholder for the recurring-payments list screen out of skeleton shapes. The layout is
 * a 64dp circle and a bar block, followed by two identical sections, each with a full-width bar
 * and a row pairing a 40dp circle with another bar block. Skeleton hands a ShapeProvider to the
 * content lambda, which passes it to every item and to the private helper. The helper stacks
 * full-width bars and closes with one shorter tail bar. All sizes come from the private dp
 * constants at the end of the file.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonCircleItem
import ui.heightadjusted.SkeletonItem
import theme.FlameTheme

@androidx.compose.runtime.Composable
fun BlikRecurringPaymentsSkeletonView(theme: FlameTheme) {
    Skeleton { shapeProvider ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.decisionColors.skeletonBackground)
                .padding(top = 72.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SkeletonCircleItem(shapeProvider, Modifier.size(TitleWidth))
            Spacer(modifier = Modifier.height(48.dp))
            // The 197dp width caps every full-width bar in this block, and the Column's centre
            // alignment then centres the whole block under the circle.
            ListSkeletonWithShortTail(shapeProvider, Modifier.width(197.dp))

            // Each pass adds 40 + 16 + 20 = 76dp above the Row. The Row is 60dp tall because the
            // helper's height beats the 40dp circle, so each section takes 136dp.
            repeat(2) {
                Spacer(modifier = Modifier.height(40.dp))
                SkeletonItem(shapeProvider, modifier = Modifier.fillMaxWidth().height(SpacerHeight))
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SkeletonCircleItem(shapeProvider, Modifier.size(LabelWidth))
                    Spacer(Modifier.width(20.dp))
                    // No modifier is passed, so the helper's full-width bars take whatever Row
                    // width is left after the 40dp circle and the 20dp gap.
                    ListSkeletonWithShortTail(shapeProvider)
                }
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun ListSkeletonWithShortTail(
    shape: ShapeProvider,
    modifier: Modifier = Modifier,
    lines: Int = 2
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each line is a 12dp bar plus a 12dp gap, so the default of two lines plus the tail gives
        // 2 × 24 + 12 = 60dp; with zero lines only the tail bar remains.
        repeat(lines) {
            SkeletonItem(shape, modifier = Modifier.fillMaxWidth().height(LineHeight))
            Spacer(modifier = Modifier.height(LineHeight))
        }
        SkeletonItem(shape, modifier = Modifier.size(TailWidth, LineHeight))
    }
}

private val LabelWidth = 40.dp
private val TitleWidth = 64.dp
private val LineHeight = 12.dp
private val SpacerHeight = 16.dp
private val TailWidth = 88.dp
