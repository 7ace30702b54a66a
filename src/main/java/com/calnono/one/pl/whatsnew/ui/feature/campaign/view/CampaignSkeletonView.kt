/*
 * Shows a loading placeholder made of three full-width blank blocks stacked in a column inside the
 * Skeleton wrapper.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.heightadjusted.Skeleton

/**
 * Internal so other views in this module can reuse the same heights; the three blocks stack to
 * 648dp.
 */
internal val skeletonSmallHeight = 90.dp
internal val skeletonMediumHeight = 268.dp
internal val skeletonLargeHeight = 290.dp

@Composable
fun CampaignSkeletonView() {
    Skeleton {
        Column {
            Spacer(modifier = Modifier.fillMaxWidth().height(skeletonSmallHeight))
            Spacer(modifier = Modifier.fillMaxWidth().height(skeletonMediumHeight))
            Spacer(modifier = Modifier.fillMaxWidth().height(skeletonLargeHeight))
        }
    }
}
