/*
 * Draws a placeholder layout inside Skeleton: a full-size column on the theme surface colour
 * stacks one circle and two bars, centred horizontally and starting near the top. The sizes and
 * gaps mirror the top of FinalSuccessView. Its 40dp top inset equals that view's 16dp column
 * padding plus the image's 24dp top padding, so the shapes sit where the real image, title and
 * description appear.
 */
package com.calnono.one.pl.ui.view.finalview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import content.ContentScope
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonCircleItem
import ui.heightadjusted.SkeletonItem

@Composable
fun FinalSkeletonView() {
    Skeleton {
        // Padding comes after background, so the surface colour fills the whole area and only the
        // shapes are inset.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(FlameConfigState.config.colors.surface)
                .padding(top = 40.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 80dp circle and the 24dp gap below it match the success image's size and bottom
            // padding. The 8dp gap matches the description's top padding.
            SkeletonCircleItem(Modifier.size(80.dp))
            Spacer(modifier = Modifier.height(24.dp))
            SkeletonItem(Modifier.size(width = 100.dp, height = 24.dp))
            Spacer(modifier = Modifier.height(8.dp))
            SkeletonItem(Modifier.size(width = 300.dp, height = 16.dp))
        }
    }
}

/**
 * Wraps the skeleton as a ContentScope extension lambda so it can be passed wherever such content
 * is expected. The scope receiver itself is not used.
 */
val finalSkeletonViewContent: @Composable ContentScope.() -> Unit = {
    FinalSkeletonView()
}
