/*
 * Shows the empty-state placeholder for a lazy list item, passing the title, description and icon
 * resource id to OneEmptyState without changing them.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import emptystate.OneEmptyState

@Composable
internal fun LazyItemScope.renderEmptyContent(title: AnnotatedString, description: AnnotatedString, iconId: Int) {
    // The placeholder is at least 240 dp tall even when its content is shorter, and it can still
    // grow taller.
    OneEmptyState(
        title = title,
        description = description,
        icon = iconId,
        modifier = Modifier.defaultMinSize(minHeight = 240.dp)
    )
}
