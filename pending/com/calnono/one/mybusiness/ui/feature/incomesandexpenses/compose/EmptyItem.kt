/*
 * Supplies the list's empty-state content as a reusable lambda that shows a resolved message
 * inside a 200.dp square.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import emptystate.OneEmptyState
import resources.ResourceIds
import strings.StringResolver

internal object EmptyItem {
    /**
     * The message is resolved each time the item composes, so it reflects the current
     * StringResolver result.
     */
    val render: @Composable LazyItemScope.() -> Unit = {
        OneEmptyState(
            text = StringResolver.resolve(
                resourceId = ResourceIds.emptyStateText
            ).plainToAnnotatedString(), modifier = Modifier.size(size = 200.dp)
        )
    }
}
