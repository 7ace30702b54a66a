/*
 * Read-only carousel state for content: whether scrolling, the current page, and a focus
 * requester.
 */
package com.calnono.one.components.view.producthome.compose

import androidx.compose.ui.focus.FocusRequester

internal interface OneProductCarouselScope {
    val isScrollInProgress: Boolean

    val currentPage: Int

    val focusRequester: FocusRequester
}
