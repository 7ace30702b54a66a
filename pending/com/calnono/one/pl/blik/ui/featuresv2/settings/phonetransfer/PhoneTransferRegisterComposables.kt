/*
 * Placeholder layouts made of grey shapes for the phone transfer register screen, built as
 * composable lambdas that take a ShapeProvider and stack fixed-size SkeletonItem bars in a Column.
 * The full layout draws a header and then several bar groups. The compact layout draws one title
 * bar and one line bar. compactSkeleton hands the compact lambda to Skeleton, whose content
 * parameter must therefore supply the ShapeProvider that every bar uses.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import skeleton.SkeletonItem

/**
 * Holds the lambdas as vals, so each one is created once and reused. In the full layout,
 * wrapContentHeight with unbounded true and Alignment.Top lets the column measure taller than its
 * parent allows and keeps it pinned to the top, so extra height overflows downward.
 */
internal object PhoneTransferRegisterComposables {
    
    // Full skeleton layout
    val fullSkeletonContent: @Composable (ShapeProvider) -> Unit = { shapeProvider: ShapeProvider
        ->
        Column(
            modifier = Modifier.wrapContentHeight(
                align = Alignment.Top,
                unbounded = true
            ).padding(top = 51.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The header comes first, and the 29dp gap below it separates it from the first bar
            // group.
            PhoneTransferRegisterSkeletonHeader()
            Spacer(modifier = Modifier.height(29.dp))
            // Each group pairs a 268dp by 24dp title bar with a full-width 16dp line bar 12dp
            // below it.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(268.dp).height(24.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.fillMaxWidth().height(16.dp)
            )
            // The 48dp gap is wider than the 12dp gaps inside a group, so the two title and line
            // pairs read as separate blocks.
            Spacer(modifier = Modifier.height(48.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(268.dp).height(24.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.fillMaxWidth().height(16.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Three 12dp lines follow, two 290dp wide and the last only 89dp, which looks like a
            // short paragraph ending mid-line.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(290.dp).height(12.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(290.dp).height(12.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(89.dp).height(12.dp)
            )
        }
    }

    // Compact skeleton layout with two items
    val compactSkeletonContent: @Composable (ShapeProvider) -> Unit = { shapeProvider: ShapeProvider
        ->
        Column(
            modifier = Modifier.padding(20.dp).fillMaxWidth()
        ) {
            // Uses the same 268dp by 24dp title and full-width 16dp line as the full layout's
            // groups, inside 20dp padding on every side.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.width(268.dp).height(24.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.fillMaxWidth().height(16.dp)
            )
        }
    }

    // Compact skeleton layout wrapped in a Skeleton
    val compactSkeleton: @Composable () -> Unit = {
        Skeleton(content = compactSkeletonContent)
    }
}
