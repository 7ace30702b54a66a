/*
 * Holds reusable composable lambdas for the campaign loading placeholder. lambda1 lays out a
 * full-width column with top padding, filled with skeleton bars drawn by the given ShapeProvider:
 * one tall block, then bars of 18dp and 24dp and six bars of 12dp, with fixed spacers between
 * them. lambda2 ignores its FlameTheme argument and just renders CampaignSkeletonView.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonItem

internal object CampaignSkeletonViewComposableSingletons {
    @JvmField
    val lambda1: @Composable (ShapeProvider) -> Unit = { shapeProvider ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
        ) {
            // The 320dp height is set before fillMaxHeight, so the block stays 320dp tall; with
            // the 32dp top padding, the other bars (114dp) and the spacers (148dp), the column
            // needs 614dp of height.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .height(320.dp)
                    .fillMaxHeight()
            )
            Spacer(modifier = Modifier.height(52.dp))
            // Bar widths take the skeletonSmallHeight, skeletonMediumHeight and
            // skeletonLargeHeight values as they stand, while each bar's height is a fixed dp
            // constant given here.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonSmallHeight,
                    height = 18.dp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonMediumHeight,
                    height = 24.dp
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Four identical 12dp bars at the large width, each followed by a 12dp gap, come
            // before a final short 12dp bar at the small width.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonLargeHeight,
                    height = 12.dp
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonLargeHeight,
                    height = 12.dp
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonLargeHeight,
                    height = 12.dp
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    width = skeletonLargeHeight,
                    height = 12.dp
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(width = skeletonSmallHeight, height = 12.dp)
            )
        }
    }

    /**
     * The underscore drops the FlameTheme parameter, so the theme passed in has no effect on the
     * placeholder that gets rendered.
     */
    @JvmField
    val lambda2: @Composable (FlameTheme) -> Unit = { _ ->
        CampaignSkeletonView()
    }
}
