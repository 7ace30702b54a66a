/*
 * Supplies the list's loading content as a reusable lambda that shows a primary loader with a
 * resolved title and subtitle.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import loader.view.OneLoaderPrimary
import resources.ResourceIds
import strings.StringResolver

internal object LoadingItem {
    /**
     * The title and subtitle are resolved each time the item composes and are not cached.
     */
    val render: @Composable LazyItemScope.() -> Unit = {
        OneLoaderPrimary(
            title = StringResolver.resolve(
                resourceId = ResourceIds.loadingTitle
            ),
            subtitle = StringResolver.resolve(
                resourceId = ResourceIds.loadingSubtitle
            ),
            description = "",
        )
    }
}
