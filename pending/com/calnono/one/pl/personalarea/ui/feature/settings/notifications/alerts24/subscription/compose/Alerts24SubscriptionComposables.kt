/*
 * Provides two loading-skeleton layouts for the alerts subscription screen. Each is a composable
 * lambda run with a ShapeProvider receiver. Both stack placeholders in a full-width column, offset
 * from the top by the theme's configured top padding. The first shows a header, a product row and
 * five subscription rows. The second leaves out the product row and shows four subscription rows.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import ui.heightadjusted.ShapeProvider

internal object Alerts24SubscriptionComposables {

    /**
     * The lambda is labeled so the column body can still pass the ShapeProvider receiver on.
     * Inside Column, the implicit this is the column scope, not the ShapeProvider.
     */
    internal val skeletonPreviewFirst: @Composable ShapeProvider.() -> Unit = skeletonPreviewFirst@{
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.config.dimensions().topPadding())
        ) {
            showHeaderSkeleton(this@skeletonPreviewFirst)
            showProductRowSkeleton(this@skeletonPreviewFirst)
            // The count sets how many subscription placeholder rows are drawn. The second layout
            // passes 4 here.
            showSubscriptionsSkeleton(this@skeletonPreviewFirst, 5)
        }
    }

    internal val skeletonPreviewSecond: @Composable ShapeProvider.() -> Unit = skeletonPreviewSecond@{
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.config.dimensions().topPadding())
        ) {
            showHeaderSkeleton(this@skeletonPreviewSecond)
            showSubscriptionsSkeleton(this@skeletonPreviewSecond, 4)
        }
    }
}
