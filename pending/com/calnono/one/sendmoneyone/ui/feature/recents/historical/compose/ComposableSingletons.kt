/*
 * Holds three fixed composable list items that each draw a full-width empty state with an icon, a
 * shared title string and its own description. They differ only in the icon key and the
 * description resource. As vals of an object, each lambda is created once and the same instance is
 * reused wherever it is passed as list content.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2

/**
 * Empty-state list items shown by the recents view.
 */
internal object ComposableSingletons {

    /**
     * Empty state built from the primary icon and the primary description.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        emptyState(
            modifier = Modifier.fillMaxWidth(),
            contextualData = EmptyStateData.ContextualData(
                image = FlameImage.Resource(IconKeys.emptyStateIcon),
                title = StringLoader.getString(ResourceIds2.emptyStateTitle),
                description = StringLoader.getString(ResourceIds2.emptyStateDescription)
            )
        )
    }

    /**
     * Same title as lambda1, paired with the secondary icon and secondary description.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        emptyState(
            modifier = Modifier.fillMaxWidth(),
            contextualData = EmptyStateData.ContextualData(
                image = FlameImage.Resource(IconKeys.emptyStateSecondaryIcon),
                title = StringLoader.getString(ResourceIds2.emptyStateTitle),
                description = StringLoader.getString(ResourceIds2.emptyStateSecondaryDescription)
            )
        )
    }

    /**
     * Same title again, paired with the tertiary icon and tertiary description.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        emptyState(
            modifier = Modifier.fillMaxWidth(),
            contextualData = EmptyStateData.ContextualData(
                image = FlameImage.Resource(IconKeys.emptyStateTertiaryIcon),
                title = StringLoader.getString(ResourceIds2.emptyStateTitle),
                description = StringLoader.getString(ResourceIds2.emptyStateTertiaryDescription)
            )
        )
    }
}
