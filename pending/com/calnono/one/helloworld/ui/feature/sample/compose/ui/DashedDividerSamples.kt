/*
 * Fills a lazy list with dashed divider samples, alternating pinned headers with their content.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

@Composable
fun DashedDividerSamples() {
    LazyColumn {
        addDividerItems(this)
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun addDividerItems(lazyListScope: LazyListScope) {
    with(DashedDividerSingletons) {
        // Order matters here: each sticky header stays pinned while the item after it scrolls,
        // until the next header pushes it away.
        lazyListScope.stickyHeader(content = staticSampleContent)
        lazyListScope.item(content = dividerContent)
        lazyListScope.stickyHeader(content = interactiveContent)
        lazyListScope.item(content = dividerSampleContent)
    }
}
